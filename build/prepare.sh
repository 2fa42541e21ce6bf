#!/bin/bash
# Build step before compiling: copies the sources that build/excluded.txt (or the list given as
# -Dexcluded.file) does not keep out into target/src (with -Dwith.pending=yes, lines marked
# pending are left in), unpacks each AAR (classes into the build output), and compiles the app's resources
# with those of every AAR into one resource table, with an R class for each package.
set -euo pipefail
out=$1
list=${2:-}
pending=${3:-no}
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$out/aar gen=$out/generated-sources/r
[[ -n $list ]] || list=$(cd "$(dirname "$0")" && pwd)/excluded.txt
python3 - "$base" "$out/src" "$list" "$pending" <<'PY'
import os, shutil, sys
base, dst, listed, pending = sys.argv[1:]
src = os.path.join(base, 'src/main/java')
skip = []
for line in open(listed):
    line = line.strip()
    if line and not line.startswith('#') and not (pending == 'yes' and line.split(None, 1)[1:2] and line.split(None, 1)[1].startswith('pending:')):
        skip.append(line.split()[0])
shutil.rmtree(dst, ignore_errors=True)
for root, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), base)
        if not f.endswith(('.kt', '.java')) or any(rel == s or (s.endswith('/') and rel.startswith(s)) for s in skip):
            continue
        to = os.path.join(dst, os.path.relpath(os.path.join(root, f), src))
        os.makedirs(os.path.dirname(to), exist_ok=True)
        shutil.copy2(os.path.join(root, f), to)
PY
args=(-S "$base/src/main/res")
pkgs=(com.obrinex.ads)
mkdir -p "$out/classes" "$gen"
for f in "$aars"/*.aar; do
  d=${f%.aar}
  if [[ ! -f $d/.done || $f -nt $d/.done ]]; then
  rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [[ -f $j ]] || continue
    unzip -q -o "$j" -d "$out/aar-classes"
  done
  if [[ -d $d/res && -n $(ls -A "$d/res") ]]; then
    # what is only for API 30 and later needs a newer framework than aapt links against
    find "$d/res" -maxdepth 1 -type d -regex '.*-v[3-9][0-9]\(-.*\)?' -exec rm -rf {} +
    # aapt of API 29 reads the older forms: ids as items, no format on android: attributes,
    # and ids that other layouts of the same library declare
    find "$d/res" -path "*/values*/*.xml" -exec sed -i -e 's|<id name=|<item type="id" name=|g' \
      -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
      -e 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|g' \
      -e 's|<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>|<item name="\1" type="dimen" format="fraction">\2</item>|g' {} +
    # android:lStar came with API 31: its styleable index keeps its name, its uses go
    grep -rl 'android:lStar=' "$d/res" | xargs -r sed -i -e 's| android:lStar="[^"]*"||g' || true
    find "$d/res" -path "*/layout*/*.xml" -exec sed -i -e 's|"@id/|"@+id/|g' {} +
    # macros came after it too: each @macro/name becomes the macro's value
    python3 - "$d/res" <<'PY'
import pathlib, re, sys
files = list(pathlib.Path(sys.argv[1]).rglob('*.xml'))
macro = {}
for f in files:
    for n, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', f.read_text()):
        macro[n] = v.strip()
if macro:
    for f in files:
        t = f.read_text()
        u = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
        u = re.sub(r'@macro/(\w+)', lambda m: macro[m.group(1)], u)
        if u != t:
            f.write_text(u)
PY
  fi
  touch "$d/.done"
  fi
  [[ -d $d/res && -n $(ls -A "$d/res") ]] && args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [[ -n $p ]] && pkgs+=("$p")
done
cp -r "$out/aar-classes/." "$out/classes/"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${args[@]}" -A "$base/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" --extra-packages "$extra" -F "$out/resources.ap_"
mkdir -p "$out/classes/com/android/tools"
cat > "$out/classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.obrinex.pdfreader
P
