#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), from the project's root.

1. Unpacks the AARs that Maven copied to target/aars: their classes go to target/classes
   (target/test-aars: to target/test-classes), since Maven puts no AAR on a class path.
2. Runs Debian's aapt 1 on src/main/res and the AARs' res/ (made readable for aapt 1 first),
   writing one R for the app, its six library packages and each AAR package, and the resource
   APK that Robolectric loads.
3. Compiles the R classes into target/classes and writes test_config.properties for Robolectric.
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.getcwd()
TARGET = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.zaldalio.gpstoolbox"
OWN_PACKAGES = ["com.lib.comm", "com.lib.commui", "com.lib.communication", "com.lib.gas",
                "com.lib.highvoltage", "com.lib.railway"]
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
RES = os.path.join(ROOT, "src/main/res")
ASSETS = os.path.join(ROOT, "src/main/assets")


def unpack_classes(aar_zip, dest):
    """Extracts classes.jar and libs/*.jar of an AAR into the class folder dest."""
    for name in aar_zip.namelist():
        if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
            with zipfile.ZipFile(aar_zip.open(name)) as jar:
                for entry in jar.namelist():
                    if entry.endswith(".class") and not entry.startswith("META-INF/"):
                        jar.extract(entry, dest)


def readable_for_aapt1(res_dir):
    """Rewrites what aapt 1 (API 29) does not know: folders for API 30 and up, <id name>, <macro>,
    formats on android: attrs, and @id references to ids that a layout declares further down."""
    for folder in os.listdir(res_dir):
        level = re.search(r"-v(\d+)", folder)
        if level and int(level.group(1)) >= 30:
            shutil.rmtree(os.path.join(res_dir, folder))
    macros = {}
    values = []
    for folder, _, files in os.walk(res_dir):
        for f in files:
            if f.endswith(".xml"):
                path = os.path.join(folder, f)
                text = open(path, encoding="utf-8").read()
                for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[name] = value.strip()
                values.append((path, text))
    for path, text in values:
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", new)
        new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
        # android:lStar (API 31) keeps its styleable index under an app attr of the same R field name
        new = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', new)
        new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', new)
        if "/layout" in path:
            new = new.replace('"@id/', '"@+id/')
        for _ in range(5):
            new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], new)
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


def main():
    aar_root = os.path.join(TARGET, "aar")
    classes = os.path.join(TARGET, "classes")
    test_classes = os.path.join(TARGET, "test-classes")
    gen = os.path.join(TARGET, "generated-sources", "r")
    for d in (aar_root, classes, test_classes):
        os.makedirs(d, exist_ok=True)
    res_dirs, packages = [], []
    for folder, dest in (("aars", classes), ("test-aars", test_classes)):
        src = os.path.join(TARGET, folder)
        if not os.path.isdir(src):
            continue
        for f in sorted(os.listdir(src)):
            if not f.endswith(".aar"):
                continue
            out = os.path.join(aar_root, f[:-4])
            stamp = os.path.join(out, ".unpacked")
            if not os.path.exists(stamp):
                shutil.rmtree(out, ignore_errors=True)
                with zipfile.ZipFile(os.path.join(src, f)) as z:
                    z.extractall(out)
                    unpack_classes(z, dest)
                if os.path.isdir(os.path.join(out, "res")):
                    readable_for_aapt1(os.path.join(out, "res"))
                open(stamp, "w").close()
            if dest is test_classes:
                continue
            manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
            res = os.path.join(out, "res")
            if os.path.isdir(res) and os.listdir(res):
                res_dirs.append(res)

    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(TARGET, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST, "-I", FRAMEWORK,
           "-J", gen, "-F", apk, "-S", RES]
    for res in res_dirs:
        cmd += ["-S", res]
    # aapt 1 refuses asset names that are not ASCII ("Invalid filename"): it skips them, and they
    # are added to the resource APK afterwards.
    late = [os.path.join(d, f) for d, _, fs in os.walk(ASSETS) for f in fs if not f.isascii()]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS, "--ignore-assets", ":".join(["!.svn", "!.git", ".*", "<dir>_*", "!CVS", "!thumbs.db",
                                                          "!picasa.ini", "!*.scc", "*~"] + [os.path.basename(p) for p in late])]
    cmd += ["--extra-packages", ":".join(OWN_PACKAGES + [p for p in packages if p != APP_PACKAGE])]
    subprocess.run(cmd, check=True)
    with zipfile.ZipFile(apk, "a") as z:
        for path in late:
            z.write(path, "assets/" + os.path.relpath(path, ASSETS).replace(os.sep, "/"))

    sources = sorted(os.path.join(d, f) for d, _, fs in os.walk(gen) for f in fs if f.endswith(".java"))
    # The project's classes inline R's ids: when the ids change, drop them so that javac compiles them anew.
    digest = hashlib.sha1(open(os.path.join(gen, *APP_PACKAGE.split("."), "R.java"), "rb").read()).hexdigest()
    stamp = os.path.join(TARGET, "r.sha1")
    if not os.path.exists(stamp) or open(stamp).read() != digest:
        for own in ("com/lib", "com/zaldalio"):
            shutil.rmtree(os.path.join(classes, own), ignore_errors=True)
            shutil.rmtree(os.path.join(test_classes, own), ignore_errors=True)
        open(stamp, "w").write(digest)
    subprocess.run(["javac", "-nowarn", "-d", classes] + sources, check=True)

    config = os.path.join(TARGET, "test-config", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={MANIFEST}\n")
        f.write(f"android_resource_apk={apk}\n")
        f.write(f"android_merged_assets={ASSETS}\n")
        f.write(f"android_custom_package={APP_PACKAGE}\n")


if __name__ == "__main__":
    sys.exit(main())
