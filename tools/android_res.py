#!/usr/bin/env python3
"""Build step: the Android part that Gradle's Android plugin would do.

usage: android_res.py TARGET_DIR

* Unpacks every AAR that Maven copied to TARGET/aars: its classes.jar and libs/*.jar go into
  TARGET/classes (the class path of kotlinc, javac and surefire), its res/ into TARGET/aar-res.
* Rewrites the AAR resources where Debian's aapt (API 29 framework) can't read them.
* Runs aapt over src/main/res, the AAR res and src/main/assets into TARGET/resources.apk and writes
  the R classes of the AAR packages (each trimmed to its R.txt) into TARGET/src.
* Writes Robolectric's test_config.properties so tests use that apk and src/main/AndroidManifest.xml.
"""
import io, os, re, shutil, subprocess, sys, zipfile

target = os.path.abspath(sys.argv[1])
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
classes = os.path.join(target, "classes")
aar_dir = os.path.join(target, "aars")
res_out = os.path.join(target, "aar-res")
gen = os.path.join(target, "gen")
src = os.path.join(target, "src")
for d in (res_out, gen):
    shutil.rmtree(d, ignore_errors=True)
os.makedirs(classes, exist_ok=True)


def unjar(data):
    with zipfile.ZipFile(data) as z:
        for n in z.namelist():
            if n.endswith("/") or n.upper().startswith("META-INF/") and n.upper().endswith((".SF", ".RSA", ".DSA")):
                continue
            out = os.path.join(classes, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(z.read(n))


MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')


def fix_values(text, macros):
    text = re.sub(r"<id name=", '<item type="id" name=', text)
    text = re.sub(r'<item type="id" name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', "", text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
    text = re.sub(r'android:lStar="[^"]*"', "", text)
    text = MACRO.sub("", text)
    text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), "@null"), text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                  r'<item type="dimen" name="\1" format="fraction">\2</item>', text)

    def styleable(m):
        seen, body = set(), []
        for a in re.findall(r"<attr\b[^>]*?(?:/>|>.*?</attr>)", m.group(2), re.S):
            name = re.search(r'name="([^"]+)"', a).group(1)
            if name in seen:
                continue
            seen.add(name)
            if name.startswith("android:"):
                a = re.sub(r'\s*format="[^"]*"', "", a)
            body.append(a)
        return m.group(1) + "\n    " + "\n    ".join(body) + "\n  </declare-styleable>"
    return re.sub(r"(<declare-styleable[^>]*?(?<!/)>)(.*?)</declare-styleable>", styleable, text, flags=re.S)


def copy_res(res, dest):
    macros = {}
    for dirpath, _, files in os.walk(res):
        for f in files:
            if f.endswith(".xml"):
                t = open(os.path.join(dirpath, f), encoding="utf-8").read()
                macros.update(dict(MACRO.findall(t)))
    for folder in os.listdir(res):
        m = re.search(r"-v(\d+)$", folder)
        if m and int(m.group(1)) >= 30:
            continue
        for dirpath, _, files in os.walk(os.path.join(res, folder)):
            for f in files:
                s = os.path.join(dirpath, f)
                d = os.path.join(dest, os.path.relpath(s, res))
                os.makedirs(os.path.dirname(d), exist_ok=True)
                if f.endswith(".xml"):
                    t = open(s, encoding="utf-8").read()
                    if folder.startswith("values"):
                        t = fix_values(t, macros)
                    else:
                        t = re.sub(r'android:lStar="[^"]*"', "", t)
                        t = re.sub(r"@macro/([\w.]+)", lambda mm: macros.get(mm.group(1), "@null"), t)
                        if folder.startswith("layout"):
                            t = t.replace('"@id/', '"@+id/')
                    open(d, "w", encoding="utf-8").write(t)
                else:
                    shutil.copyfile(s, d)


packages = {}  # package -> R.txt path
res_dirs = []
for aar in sorted(os.listdir(aar_dir)) if os.path.isdir(aar_dir) else []:
    name = aar[:-4]
    with zipfile.ZipFile(os.path.join(aar_dir, aar)) as z:
        names = z.namelist()
        for n in names:
            if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                unjar(io.BytesIO(z.read(n)))
        rtxt = z.read("R.txt").decode() if "R.txt" in names else ""
        manifest = z.read("AndroidManifest.xml").decode() if "AndroidManifest.xml" in names else ""
        pkg = re.search(r'package="([^"]+)"', manifest)
        if any(n.startswith("res/") and not n.endswith("/") for n in names):
            tmp = os.path.join(target, "aar-x", name)
            shutil.rmtree(tmp, ignore_errors=True)
            for n in names:
                if n.startswith("res/") and not n.endswith("/"):
                    z.extract(n, tmp)
            dest = os.path.join(res_out, name)
            copy_res(os.path.join(tmp, "res"), dest)
            res_dirs.append(dest)
        if pkg and rtxt.strip():
            p = os.path.join(res_out, name + ".R.txt")
            os.makedirs(res_out, exist_ok=True)
            open(p, "w").write(rtxt)
            packages[pkg.group(1)] = p

os.makedirs(gen, exist_ok=True)
app_res = os.path.join(root, "src/main/res")
cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors", "-m", "-J", gen,
       "-M", os.path.join(root, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
       "-F", os.path.join(target, "resources.apk")]
if os.path.isdir(app_res):
    cmd += ["-S", app_res]
for d in res_dirs:
    cmd += ["-S", d]
if os.path.isdir(os.path.join(root, "src/main/assets")):
    cmd += ["-A", os.path.join(root, "src/main/assets")]
if packages:
    cmd += ["--extra-packages", ":".join(sorted(packages))]
r = subprocess.run(cmd, capture_output=True, text=True)
if r.returncode:
    sys.stderr.write(r.stdout + r.stderr)
    sys.exit(r.returncode)

# The R classes of the AAR packages, each with only the symbols of its R.txt.
for pkg, rtxt in packages.items():
    want = {}
    for line in open(rtxt):
        parts = line.split()
        if len(parts) >= 3:
            want.setdefault(parts[1], set()).add(parts[2])
    path = os.path.join(gen, *pkg.split("."), "R.java")
    text = open(path).read()
    keep_class = None
    lines, skipping = [], False
    for line in text.splitlines():
        m = re.match(r"\s*public static final class (\w+) \{", line)
        if m:
            keep_class = m.group(1)
        if skipping:
            if "};" in line:
                skipping = False
            continue
        m = re.match(r"\s*public static (?:final )?int(\[\])? (\w+)", line)
        if m and m.group(2) not in want.get(keep_class, ()):
            if m.group(1) and "};" not in line:
                skipping = True
            continue
        lines.append(line)
    dest = os.path.join(src, *pkg.split("."), "R.java")
    os.makedirs(os.path.dirname(dest), exist_ok=True)
    if not os.path.exists(dest):
        open(dest, "w").write("\n".join(lines) + "\n")

cfg = os.path.join(target, "test-classes/com/android/tools/test_config.properties")
os.makedirs(os.path.dirname(cfg), exist_ok=True)
open(cfg, "w").write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.welnelor.qonnect\n"
                     % (os.path.join(target, "resources.apk"), os.path.join(root, "src/main/AndroidManifest.xml")))
print("android_res: %d AARs with resources, %d R packages" % (len(res_dirs), len(packages)))
