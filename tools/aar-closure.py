#!/usr/bin/env python3
"""Developer helper (not part of the build): compute the flattened dependency list for pom.xml.

Maven cannot use AndroidX/Material POMs transitively: many of them name an AAR dependency without
<type>aar</type> (Maven then looks for a .jar that does not exist) and pin exact ranges such as
[2.10.0] that clash. Gradle resolves this with 'highest version wins' plus the constraints of the
Gradle module metadata. This script does the same from the POMs on Maven Central (their
<dependencyManagement> is what the constraints became) and prints one <dependency> per artifact,
each with <exclusions>*</exclusions>, ordered dependents-before-dependencies (this order is also the
resource precedence the build uses: the first res/ folder wins in aapt).

usage: python3 tools/aar-closure.py [--force g:a=v ...] g:a:v [g:a:v ...] > deps.xml
       (needs network access to Maven Central; caches POMs in ~/.cache/aar-closure)
Plain-jar dependencies it meets (kotlin, kotlinx, okio, guava...) are listed on stderr, not followed:
declare the ones you need yourself and let Maven resolve those normally.
"""
import os, re, sys, urllib.request

BASE = "https://repo.maven.apache.org/maven2"
CACHE = os.path.expanduser("~/.cache/aar-closure")
os.makedirs(CACHE, exist_ok=True)


def fetch(path, head=False):
    f = os.path.join(CACHE, ("HEAD_" if head else "") + path.replace("/", "_"))
    if os.path.exists(f):
        d = open(f, "rb").read()
        return None if d == b"MISSING" else d.decode("utf-8", "ignore")
    try:
        req = urllib.request.Request(BASE + "/" + path, method="HEAD" if head else "GET")
        d = b"1" if head else urllib.request.urlopen(req, timeout=60).read()
        if head:
            urllib.request.urlopen(req, timeout=60)
    except Exception:
        open(f, "wb").write(b"MISSING")
        return None
    open(f, "wb").write(d)
    return d.decode("utf-8", "ignore")


def vkey(v):
    m = re.match(r"^([0-9.]+)(?:-(.*))?$", v)
    if not m:
        return ([0], (0, v))
    nums = [int(x) for x in m.group(1).strip(".").split(".") if x]
    nums += [0] * (4 - len(nums))
    return (nums, (1, "") if not m.group(2) else (0, m.group(2)))


def norm(v):
    v = v.strip()
    m = re.match(r"^\[([^,\]]+)\]$", v) or re.match(r"^\[([^,]+),\1\]$", v) or re.match(r"^\[([^,]+),.*\)$", v)
    return m.group(1) if m else v


def parse(g, a, v):
    s = fetch(f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom")
    if s is None:
        return None
    props = {"project.version": v, "version": v, "project.groupId": g, "pom.version": v}
    pm = re.search(r"<properties>(.*?)</properties>", s, re.S)
    if pm:
        props.update(dict(re.findall(r"<([\w.\-]+)>([^<]*)</\1>", pm.group(1))))
    sub = lambda x: re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), x)
    dm = re.search(r"<dependencyManagement>(.*?)</dependencyManagement>", s, re.S)
    cons, deps = [], []
    if dm:
        for d in re.findall(r"<dependency>(.*?)</dependency>", dm.group(1), re.S):
            vv = re.search(r"<version>(.*?)</version>", d)
            if vv and "<scope>import" not in d:
                cons.append((sub(re.search(r"<groupId>(.*?)</groupId>", d).group(1)),
                             sub(re.search(r"<artifactId>(.*?)</artifactId>", d).group(1)), norm(sub(vv.group(1)))))
    body = s[dm.end():] if dm else s
    dl = re.search(r"<dependencies>(.*?)</dependencies>", body, re.S)
    for d in re.findall(r"<dependency>(.*?)</dependency>", dl.group(1), re.S) if dl else []:
        sc = re.search(r"<scope>(.*?)</scope>", d)
        if (sc and sc.group(1) in ("test", "provided", "system", "import")) or re.search(r"<optional>\s*true", d):
            continue
        if re.search(r"<type>pom</type>", d):
            continue
        vv = re.search(r"<version>(.*?)</version>", d)
        if vv:
            deps.append((sub(re.search(r"<groupId>(.*?)</groupId>", d).group(1)),
                         sub(re.search(r"<artifactId>(.*?)</artifactId>", d).group(1)), norm(sub(vv.group(1)))))
    return deps, cons


def android(g):
    return g.startswith(("androidx.", "com.google.android.", "io.coil-kt")) or g in (
        "com.airbnb.android", "com.google.dagger", "com.caverock", "com.tbuonomo", "com.yanzhenjie.recyclerview",
        "com.facebook.android", "com.android.installreferrer")


def main(argv):
    force, roots = {}, []
    it = iter(argv)
    for x in it:
        if x == "--force":
            ga, v = next(it).split("=")
            force[ga] = v
        else:
            roots.append(x)
    sel, why, info, cons = {}, {}, {}, {}

    def want(ga, v, reason):
        v = force.get(ga, v)
        if ga not in sel or vkey(v) > vkey(sel[ga]):
            sel[ga], why[ga] = v, reason
            return True
        return False

    for r in roots:
        g, a, v = r.split(":")
        want(g + ":" + a, v, "root")
    changed = True
    while changed:
        changed = False
        for ga, v in list(sel.items()):
            if (ga, v) in info:
                continue
            g, a = ga.split(":")
            p = parse(g, a, v) if android(g) else ([], [])
            if p is None:
                sys.exit(f"no POM on Maven Central for {ga}:{v} (wanted by {why[ga]}): pick another version")
            info[(ga, v)] = p
            for gg, aa, vv in p[0]:
                changed |= want(gg + ":" + aa, vv, ga + ":" + v)
            for gg, aa, vv in p[1]:
                cons.setdefault(gg + ":" + aa, set()).add(vv)
        for k, vs in cons.items():  # Gradle constraints: align families (lifecycle, navigation, ...)
            if k in sel and k not in force:
                m = max(vs, key=vkey)
                if vkey(m) > vkey(sel[k]):
                    sel[k], why[k], changed = m, "constraint", True
    edges = {ga: [gg + ":" + aa for gg, aa, _ in info[(ga, sel[ga])][0] if gg + ":" + aa in sel] for ga in sel}
    order, seen = [], set()

    def visit(n):
        if n not in seen:
            seen.add(n)
            for m in sorted(edges[n]):
                visit(m)
            order.append(n)
    for n in sorted(sel):
        visit(n)
    for ga in reversed(order):
        g, a = ga.split(":")
        v = sel[ga]
        if not android(g):
            print(f"plain jar (declare it yourself if needed): {ga}:{v}  <- {why[ga]}", file=sys.stderr)
            continue
        path = f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}"
        t = "<type>aar</type>" if fetch(path + ".aar", head=True) is not None else ""
        if not t and fetch(path + ".jar", head=True) is None:
            sys.exit(f"neither .aar nor .jar on Maven Central for {ga}:{v}")
        print(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}"
              f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")


if __name__ == "__main__":
    main(sys.argv[1:])
