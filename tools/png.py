#!/usr/bin/env python3
"""png.py OUT.png RRGGBB[AA] [rect|circle|ring] [W] [H]: a small solid-shape placeholder PNG (transparent around a circle)."""
import sys, zlib, struct
out, col = sys.argv[1], sys.argv[2]
shape = sys.argv[3] if len(sys.argv) > 3 else 'rect'
w = int(sys.argv[4]) if len(sys.argv) > 4 else 96
h = int(sys.argv[5]) if len(sys.argv) > 5 else w
r, g, b = int(col[0:2], 16), int(col[2:4], 16), int(col[4:6], 16)
a = int(col[6:8], 16) if len(col) > 6 else 255
rows = []
for y in range(h):
    row = bytearray([0])
    for x in range(w):
        dx, dy = (x + .5 - w / 2) / (w / 2), (y + .5 - h / 2) / (h / 2)
        d = dx * dx + dy * dy
        inside = shape == 'rect' or (d <= 1 and (shape == 'circle' or d >= .45))
        row += bytes([r, g, b, a if inside else 0])
    rows.append(bytes(row))
def chunk(t, d):
    return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
png = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0)) + chunk(b'IDAT', zlib.compress(b''.join(rows), 9)) + chunk(b'IEND', b'')
open(out, 'wb').write(png)
