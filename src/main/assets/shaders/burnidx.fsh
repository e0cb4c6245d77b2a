precision mediump float;
varying vec2 uv;
uniform sampler2D tex;
uniform sampler2D colors;
// the region index is in the top six bits of red (low) and green (high), as the editor writes it
void main() {
  vec2 i = floor(texture2D(tex, uv).rg * 63.75 + 0.01);
  gl_FragColor = vec4(texture2D(colors, (i + 0.5) / 64.0).rgb, 1.0);
}
