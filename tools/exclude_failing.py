#!/usr/bin/env python3
"""Compiles until it passes, appending each file that fails to build-excluded.txt with its first error.

Usage: python3 tools/exclude_failing.py [checkout]   (default: this checkout)
"""
import re, shutil, subprocess, sys, os
ROOT=os.path.abspath(sys.argv[1] if len(sys.argv)>1 else os.path.join(os.path.dirname(__file__), '..'))
KT=re.compile(r'^\[ERROR\] file://'+re.escape(ROOT)+r'/build/src/(\S+?):\d+:\d+ (.*)$')
JV=re.compile(r'^\[ERROR\] '+re.escape(ROOT)+r'/build/src/(\S+?\.java):\[\d+,\d+\] (.*)$')
for rnd in range(40):
    shutil.rmtree(os.path.join(ROOT,'target','classes'),ignore_errors=True)
    subprocess.run(['python3','tools/prepare.py'],cwd=ROOT,check=True,capture_output=True)
    r=subprocess.run(['mvn','-B','-o','-q','compile'],cwd=ROOT,capture_output=True,text=True)
    open('/tmp/fix-%s.log'%os.path.basename(ROOT),'w').write(r.stdout+r.stderr)
    bad={}
    for line in (r.stdout+r.stderr).splitlines():
        m=KT.match(line) or JV.match(line)
        if m and m.group(1) not in bad: bad[m.group(1)]=m.group(2)
    print('round',rnd,'rc',r.returncode,'bad files',len(bad),flush=True)
    if not bad:
        if r.returncode: print((r.stdout+r.stderr)[-3000:])
        break
    with open(os.path.join(ROOT,'build-excluded.txt'),'a') as f:
        for p,msg in sorted(bad.items()):
            msg=re.sub(r'\s+',' ',msg)[:110]
            f.write('%s # does not compile yet: %s\n'%(p,msg))
