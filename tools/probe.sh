#!/bin/bash
# probe.sh [REPORT]: compile the whole app at once (nothing left out) and report what stands in the way,
# file by file. kotlinc runs before javac, so the .kt files kotlinc rejects are left out (again and again)
# until Kotlin passes; then javac reports the Java files. Run it from the project root (a checkout or worktree); takes 5-15 minutes.
set -u
# at most 3 probes at once on this machine (each takes the 4 cores for minutes)
while :; do for s in 1 2 3; do exec 9>/tmp/probe-slot-$s; flock -n 9 && break 2; done; sleep 15; done
name=$(basename "$PWD"); tmp=/tmp/probe-$name; mkdir -p "$tmp"; rm -f "$tmp"/log-*
# work on a copy, so that builds in the worktree meanwhile don't disturb the probe (or the other way round)
rsync -a --delete --exclude /target --exclude /.git ./ "$tmp/tree/"
[ -d "$tmp/tree/target" ] || { [ -d target ] && rsync -a target/ "$tmp/tree/target/"; }
cd "$tmp/tree"
report=${1:-$tmp/report.txt}
: > "$tmp/list.txt"; : > "$tmp/empty.txt"; : > "$tmp/errors.txt"
for i in 1 2 3 4 5 6 7 8; do
  mvn -B -o -q compile -Dexcluded.sources="$tmp/list.txt" -Dwaiting.sources="$tmp/empty.txt" > "$tmp/log-$i.txt" 2>&1
  [ $? -eq 0 ] && { echo "everything compiles" > "$report"; cat "$report"; exit 0; }
  grep -E '^(\[ERROR\] )?((file://)?/.*/target/filtered-src/|  symbol: )' "$tmp/log-$i.txt" | sed -E 's#^(\[ERROR\] )?(file://)?/.*/target/filtered-src/##; s#^(\[ERROR\] )?  symbol: +#  symbol: #' >> "$tmp/errors.txt"
  kt=$(grep -E '^\[ERROR\] file://.*/target/filtered-src/.*\.kt:' "$tmp/log-$i.txt" | sed -E 's#^\[ERROR\] file://.*/target/filtered-src/([^:]+\.kt):.*#\1#' | sort -u)
  [ -z "$kt" ] && break
  echo "$kt" >> "$tmp/list.txt"
done
python3 - "$tmp/errors.txt" "$report" <<'PY'
import sys, re, collections
errs = collections.OrderedDict()
last = None
for l in open(sys.argv[1]):
    if l.startswith('  symbol: ') and last:
        errs[last][-1] += ' (' + l.strip()[8:] + ')'
        continue
    m = re.match(r'([^:\[]+\.(?:kt|java))[:\[]\s*\[?(\d+)[,:]?(\d+)?\]?\s*(.*)', l.strip())
    if m:
        errs.setdefault(m.group(1), []).append('%s: %s' % (m.group(2), m.group(4)[:160]))
        last = m.group(1)
with open(sys.argv[2], 'w') as out:
    out.write('%d files with errors (the whole app compiled at once)\n' % len(errs))
    for f, es in sorted(errs.items()):
        seen = []
        for e in es:
            if e not in seen: seen.append(e)
        out.write('\n== %s (%d)\n' % (f, len(seen)))
        for e in seen[:40]: out.write('  ' + e + '\n')
PY
head -3 "$report"; echo "report: $report"
