#!/usr/bin/env python3
"""Prepares what Maven cannot: the Android libraries, their resources, R and the source set.

1. fetches every artifact of android-deps.txt (no transitive resolution: the AAR POMs omit their type)
   and puts each jar, or each AAR's classes.jar and libs/*.jar, into build/libs/;
2. copies each AAR's res/ into build/res/, rewritten where Debian's aapt v1 cannot read it;
3. merges the libraries' manifest entries into the app's (build/AndroidManifest.xml), as the Android build does,
   and runs aapt over src/main/res and those copies: build/out/resources.ap_ and build/gen/.../R.java;
   every other package that takes R from the table (the libraries' and the app's own) gets a small R
   whose classes extend the app's, so one table serves them all;
4. lays build/src: links to every file of src/main/java but those that build-excluded.txt names;
5. writes the system-scoped dependencies of build/libs/ into pom.xml between its markers.
"""
import fnmatch, glob, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
B = os.path.join(ROOT, 'build')
APP_PKG = 'com.cyvizo.bike.android'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def run(cmd, **kw):
    r = subprocess.run(cmd, cwd=ROOT, capture_output=True, text=True, **kw)
    if r.returncode:
        sys.exit('%s ...\n%s%s' % (' '.join(cmd[:4]), r.stdout[-6000:], r.stderr[-6000:]))
    return r.stdout


def deps():
    return [l.split(':') for l in open(os.path.join(ROOT, 'android-deps.txt')).read().split() if l]


def fetch():
    stamp = os.path.join(B, 'libs', '.stamp')
    want = open(os.path.join(ROOT, 'android-deps.txt')).read()
    if os.path.exists(stamp) and open(stamp).read() == want:
        return
    shutil.rmtree(os.path.join(B, 'libs'), ignore_errors=True)
    shutil.rmtree(os.path.join(B, 'aars'), ignore_errors=True)
    raw = os.path.join(B, 'fetch', 'raw')
    shutil.rmtree(raw, ignore_errors=True)
    items = ''.join('<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type>'
                    '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
                    '</dependency>\n' % tuple(d) for d in deps())
    os.makedirs(os.path.join(B, 'fetch'), exist_ok=True)
    with open(os.path.join(B, 'fetch', 'pom.xml'), 'w') as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                '<groupId>fetch</groupId><artifactId>fetch</artifactId><version>0</version><packaging>pom</packaging>'
                '<dependencies>\n%s</dependencies></project>\n' % items)
    run(['mvn', '-q', '-B', '-f', 'build/fetch/pom.xml', 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy-dependencies',
         '-DoutputDirectory=' + raw, '-Dmdep.prependGroupId=true'])
    libs, aars = os.path.join(B, 'libs'), os.path.join(B, 'aars')
    os.makedirs(libs)
    for g, a, v, t in deps():
        src = os.path.join(raw, '%s.%s-%s.%s' % (g, a, v, t))
        name = '%s.%s' % (g, a)
        if t == 'jar':
            shutil.copy(src, os.path.join(libs, name + '.jar'))
            continue
        out = os.path.join(aars, name)
        with zipfile.ZipFile(src) as z:
            z.extractall(out)
        if os.path.exists(os.path.join(out, 'classes.jar')):
            shutil.copy(os.path.join(out, 'classes.jar'), os.path.join(libs, name + '.jar'))
        for extra in glob.glob(os.path.join(out, 'libs', '*.jar')):
            shutil.copy(extra, os.path.join(libs, '%s-%s' % (name, os.path.basename(extra))))
    with open(stamp, 'w') as f:
        f.write(want)


def framework_attrs():
    out = run(['aapt', 'dump', 'resources', FRAMEWORK])
    return set(re.findall(r'android:attr/(\w+):', out))


# resources that aapt v1 cannot merge with the others and that no code of the app reaches
SKIP_RES = ('com.adyen.',)
MACRO = re.compile(r'<macro name="([^"]+)">(.*?)</macro>\s*', re.S)


def filter_res(fw_attrs):
    """Copies the AARs' res/, rewritten for aapt v1 (see the README)."""
    dest_root = os.path.join(B, 'res')
    shutil.rmtree(dest_root, ignore_errors=True)
    dirs = []
    for aar in sorted(glob.glob(os.path.join(B, 'aars', '*'))):
        res = os.path.join(aar, 'res')
        if not os.path.isdir(res) or not os.listdir(res) or os.path.basename(aar).startswith(SKIP_RES):
            continue
        dest = os.path.join(dest_root, os.path.basename(aar))
        shutil.copytree(res, dest)
        files = [os.path.join(d, f) for d, _, fs in os.walk(dest) for f in fs if f.endswith('.xml')]
        macros = {}
        for p in files:
            if os.path.basename(os.path.dirname(p)).startswith('values'):
                for n, body in MACRO.findall(open(p, encoding='utf-8').read()):
                    macros[n] = body.strip()
        for p in files:
            s = open(p, encoding='utf-8').read()
            o = s
            values = os.path.basename(os.path.dirname(p)).startswith('values')
            s = MACRO.sub('', s)
            for _ in range(5):
                s = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), s)
            if values:
                s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'<attr format="[^"]*" (name="android:\w+")', r'<attr \1', s)
                s = re.sub(r'(<attr name="android:\w+") format="[^"]*"', r'\1', s)
                s = re.sub(r'<font name="([^"]+)">([^<]*)</font>', r'<item type="font" name="\1">\2</item>', s)
                s = re.sub(r'<dimen name="([^"]+)">([-\d.]+%)</dimen>',
                           r'<item name="\1" type="dimen" format="fraction">\2</item>', s)

                def attr(m):
                    return m.group(0) if m.group(1) in fw_attrs else \
                        '<attr name="android_%s" format="reference|string|color|dimension|boolean|integer|float|fraction"/>' % m.group(1)
                s = re.sub(r'<attr name="android:(\w+)"\s*/>', attr, s)
                s = re.sub(r'<item name="android:(\w+)">[^<]*</item>',
                           lambda m: m.group(0) if m.group(1) in fw_attrs else '', s)
            else:
                s = s.replace('"@id/', '"@+id/')
                s = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in fw_attrs else '', s)
            if s != o:
                open(p, 'w', encoding='utf-8').write(s)
        dirs.append(dest)
    return dirs


def aar_package(aar):
    m = re.search(r'package="([^"]+)"', open(os.path.join(aar, 'AndroidManifest.xml')).read())
    return m.group(1)


def app_r_packages():
    """Packages whose code takes R from the app's table: imported, aliased, qualified or its own."""
    pkgs = set()
    for d, _, fs in os.walk(os.path.join(ROOT, 'src', 'main', 'java')):
        for f in fs:
            if not f.endswith(('.kt', '.java')) or f.startswith('R$'):
                continue
            s = open(os.path.join(d, f), encoding='utf-8', errors='replace').read()
            pkgs.update(re.findall(r'import\s+([\w.]+)\.R\b(?![\w.$])', s))
            m = re.search(r'^\s*package\s+([\w.]+)', s, re.M)
            if m and re.search(r'(?<![\w.])R\.\w+\.\w', s):
                pkgs.add(m.group(1))
    return pkgs


AND = '{http://schemas.android.com/apk/res/android}'
TOOLS = '{http://schemas.android.com/tools}'


def merge_manifest():
    """The app's manifest with each library's components, meta-data and permissions: entries of one name become
    one, their meta-data joined; tools: markers are dropped, and entries of the skipped resources' libraries left out."""
    ET.register_namespace('android', AND[1:-1])
    app_doc = ET.parse(os.path.join(ROOT, 'src/main/AndroidManifest.xml'))
    root = app_doc.getroot()
    app = root.find('application')
    def key(e):
        return e.tag, e.get(AND + 'name')
    have = {key(e): e for e in list(root) + list(app)}
    for aar in sorted(glob.glob(os.path.join(B, 'aars', '*'))):
        if os.path.basename(aar).startswith(SKIP_RES):
            continue
        text = open(os.path.join(aar, 'AndroidManifest.xml')).read().replace('${applicationId}', APP_PKG)
        lib = ET.fromstring(text)
        lib_app = lib.find('application')
        for parent, items in ((root, lib.findall('uses-permission')), (app, [] if lib_app is None else list(lib_app))):
            for e in items:
                if e.get(TOOLS + 'node') == 'remove':
                    continue
                for el in e.iter():
                    for a in [a for a in el.attrib if a.startswith(TOOLS)]:
                        del el.attrib[a]
                k = key(e)
                if k not in have:
                    have[k] = e
                    parent.append(e)
                    continue
                names = {key(c) for c in have[k]}
                have[k].extend(c for c in e if key(c) not in names)
    out = os.path.join(B, 'AndroidManifest.xml')
    app_doc.write(out, encoding='utf-8', xml_declaration=True)
    return out


def aapt(lib_dirs):
    gen, out = os.path.join(B, 'gen'), os.path.join(B, 'out')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(out, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '-M', merge_manifest(), '-I', FRAMEWORK,
           '-S', 'src/main/res']
    for d in lib_dirs:
        cmd += ['-S', d]
    if os.path.isdir(os.path.join(ROOT, 'src/main/assets')):
        cmd += ['-A', 'src/main/assets']
    cmd += ['--auto-add-overlay', '--max-res-version', '29', '-J', gen, '-F', os.path.join(out, 'resources.ap_')]
    run(cmd)
    main_r = os.path.join(gen, *APP_PKG.split('.'), 'R.java')
    s = open(main_r).read().replace('public static final class', 'public static class')
    open(main_r, 'w').write(s)
    types = re.findall(r'public static class (\w+) \{', s)
    pkgs = {aar_package(a) for a in glob.glob(os.path.join(B, 'aars', '*')) if os.path.exists(os.path.join(a, 'R.txt'))}
    pkgs |= app_r_packages()
    pkgs.discard(APP_PKG)
    pkgs.discard('android')
    for p in sorted(pkgs):
        d = os.path.join(gen, *p.split('.'))
        os.makedirs(d, exist_ok=True)
        body = ''.join('    public static class %s extends %s.R.%s {}\n' % (t, APP_PKG, t) for t in types)
        open(os.path.join(d, 'R.java'), 'w').write('package %s;\n\npublic final class R {\n%s}\n' % (p, body))


def excluded():
    pats = []
    for line in open(os.path.join(ROOT, 'build-excluded.txt')):
        line = line.split('#', 1)[0].strip()
        if line:
            pats.append(line)
    return pats


def pattern(pat):
    if pat.endswith('/'):
        pat += '**'
    rx = re.escape(pat).replace(r'\*\*/', '(.*/)?').replace(r'\*\*', '.*').replace(r'\*', '[^/]*').replace(r'\?', '[^/]')
    return re.compile(rx)


def source_set():
    src = os.path.join(ROOT, 'src', 'main', 'java')
    dest = os.path.join(B, 'src')
    shutil.rmtree(dest, ignore_errors=True)
    pats = excluded()
    exact = {p for p in pats if not re.search(r'[*?]|/$', p)}
    rxs = [pattern(p) for p in pats if p not in exact]
    kept = 0
    for d, _, fs in os.walk(src):
        for f in fs:
            rel = os.path.relpath(os.path.join(d, f), src)
            if rel in exact or any(r.fullmatch(rel) for r in rxs):
                continue
            target = os.path.join(dest, rel)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            os.symlink(os.path.join(d, f), target)
            kept += 1
    print('prepare: %d source files in the build' % kept)


def pom():
    p = os.path.join(ROOT, 'pom.xml')
    s = open(p).read()
    jars = sorted(os.listdir(os.path.join(B, 'libs')))
    items = ''.join('    <dependency><groupId>libs</groupId><artifactId>%s</artifactId><version>0</version><scope>system</scope>'
                    '<systemPath>${project.basedir}/build/libs/%s</systemPath></dependency>\n' % (j[:-4], j)
                    for j in jars if j.endswith('.jar'))
    n = re.sub(r'(<!-- libs: begin[^\n]*\n).*?(\s*<!-- libs: end)', lambda m: m.group(1) + items.rstrip('\n') + m.group(2), s, flags=re.S)
    if n != s:
        open(p, 'w').write(n)


if __name__ == '__main__':
    fetch()
    aapt(filter_res(framework_attrs()))
    source_set()
    pom()
