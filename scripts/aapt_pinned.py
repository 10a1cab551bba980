#!/usr/bin/env python3
"""Builds target/resources.ap_ from src/main/res with the ids that the tree's R.java holds.

1. aapt lists the names that the res folders define;
2. those names are joined with com/lormerel/lane/R.java's values into target/pub/values/public.xml;
3. aapt packages the resources with those ids, and writes the R classes of the packages that the
   tree has none for (zovl.android and the libraries') into target/generated-sources/r.
Usage: aapt_pinned.py <framework-res.apk> <unpacked libraries dir>
"""
import glob, os, re, shutil, subprocess, sys
from xml.sax.saxutils import quoteattr

framework, libs = sys.argv[1], sys.argv[2]
manifest = 'src/main/AndroidManifest.xml'
res_dirs = ['src/main/res', libs + '/circleimageview/res', libs + '/pulltorefresh/res']
extra_packages = ['zovl.android', 'de.hdodenhof.circleimageview', 'com.handmark.pulltorefresh.library']
target = 'target'


def aapt(*args):
    cmd = ['aapt', 'package', '-M', manifest, '-I', framework, '--auto-add-overlay']
    for d in res_dirs:
        cmd += ['-S', d]
    subprocess.run(cmd + list(args), check=True)


# 1. the names defined
r0 = os.path.join(target, 'r0')
shutil.rmtree(r0, ignore_errors=True)
os.makedirs(r0)
aapt('-m', '-J', r0, '--output-text-symbols', r0)
defined = []
for line in open(os.path.join(r0, 'R.txt')):
    kind, rtype, name = line.split()[:3]
    if kind == 'int' and rtype != 'styleable':
        defined.append((rtype, name))

# style names in R use '_' where the resource name has '.'
style_names = {}
for d in res_dirs:
    for f in glob.glob(d + '/values*/*.xml'):
        for name in re.findall(r'<style\s+name="([^"]+)"', open(f, encoding='utf-8').read()):
            style_names[name.replace('.', '_')] = name

# 2. R.java's numbers
pinned = {}
rtype = None
for line in open('src/main/java/com/lormerel/lane/R.java', encoding='utf-8'):
    m = re.match(r'\s*public static final class (\w+)', line)
    if m:
        rtype = m.group(1)
        continue
    m = re.match(r'\s*public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
    if m and rtype != 'styleable':
        pinned[(rtype, m.group(1))] = int(m.group(2), 0)

pub = os.path.join(target, 'pub', 'values')
shutil.rmtree(os.path.dirname(pub), ignore_errors=True)
os.makedirs(pub)
lines = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
for rtype, name in defined:
    value = pinned.get((rtype, name))
    if value is None:
        continue
    real = style_names.get(name, name) if rtype == 'style' else name
    if rtype == 'id':
        lines.append('    <item type="id" name=%s/>' % quoteattr(real))
    lines.append('    <public type="%s" name=%s id="0x%08x"/>' % (rtype, quoteattr(real), value))
lines.append('</resources>')
open(os.path.join(pub, 'public.xml'), 'w', encoding='utf-8').write('\n'.join(lines) + '\n')

# 3. the package, and the R classes the tree lacks
res_dirs.append(os.path.join(target, 'pub'))
r1 = os.path.join(target, 'r1')
shutil.rmtree(r1, ignore_errors=True)
os.makedirs(r1)
aapt('-f', '-m', '-J', r1, '--extra-packages', ':'.join(extra_packages),
     '-F', os.path.join(target, 'resources.ap_'))
out = os.path.join(target, 'generated-sources', 'r')
shutil.rmtree(out, ignore_errors=True)
for package in extra_packages:
    path = package.replace('.', '/')
    os.makedirs(os.path.join(out, path))
    shutil.copy(os.path.join(r1, path, 'R.java'), os.path.join(out, path, 'R.java'))
