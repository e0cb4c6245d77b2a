precision mediump float;
varying vec2 uv;
uniform sampler2D tex;
uniform sampler2D outline;
void main() { gl_FragColor = vec4(texture2D(tex, uv).rgb * texture2D(outline, uv).rgb * 1.1, 1.0); }
