precision mediump float;
varying vec2 uv;
uniform sampler2D tex;
uniform sampler2D outline;
void main() { float g = dot(texture2D(tex, uv).rgb, vec3(0.3, 0.59, 0.11)) * texture2D(outline, uv).r; gl_FragColor = vec4(g, g * 0.4, g * 0.4, 1.0); }
