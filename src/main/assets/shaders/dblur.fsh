precision mediump float;
varying vec2 uv;
uniform sampler2D SamplerRGB;
uniform vec2 blurVec;
void main() { gl_FragColor = (texture2D(SamplerRGB, uv - blurVec) + texture2D(SamplerRGB, uv) + texture2D(SamplerRGB, uv + blurVec)) / 3.0; }
