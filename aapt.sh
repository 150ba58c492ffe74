#!/usr/bin/env bash
# Android side of the Maven build (run by exec-maven-plugin in generate-sources;
# arg 1 = ${project.build.directory}). Needs: unzip, aapt, android-framework-res (Debian).
#  1. unpacks every target/aar-files/*.aar (copied there by maven-dependency-plugin):
#       classes.jar + libs/*.jar  -> merged into target/classes (so javac and surefire see them)
#       res/, R.txt, AndroidManifest.xml, assets/ -> target/aar/<groupId.artifactId>/
#  2. aapt v1: target/generated-sources/r/**/R.java (app package, final ids, plus one R per
#     library package that has resources), target/resources.ap_ (binary resource APK),
#     target/robolectric-config/com/android/tools/test_config.properties
set -euo pipefail
BASE=$(cd "$(dirname "$0")" && pwd)
T=$(mkdir -p "${1:-$BASE/target}" && cd "${1:-$BASE/target}" && pwd)
FW=/usr/share/android-framework-res/framework-res.apk
MANIFEST=$BASE/src/main/AndroidManifest.xml
RES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets
FILES=$T/aar-files
AAR=$T/aar
CLASSES=$T/classes
GEN=$T/generated-sources/r
APK=$T/resources.ap_
CFG=$T/robolectric-config/com/android/tools/test_config.properties
APP_PKG=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)

# ---- 1. unpack AARs (only new/changed ones) ----
mkdir -p "$AAR" "$CLASSES"
shopt -s nullglob
for f in "$FILES"/*.aar; do
  n=$(basename "$f" .aar); n=${n%-[0-9]*}            # groupId.artifactId (version stripped)
  d=$AAR/$n
  [ -f "$d/.unpacked" ] && [ "$d/.unpacked" -nt "$f" ] && continue
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$f" 'classes.jar' 'libs/*.jar' 'res/*' 'R.txt' 'AndroidManifest.xml' 'assets/*' -d "$d" 2>/dev/null || [ $? -eq 11 ]
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qq -o "$j" -x 'META-INF/*' -d "$CLASSES" 2>/dev/null || [ $? -eq 11 ]; fi
  done
  touch "$d/.unpacked"
done

# ---- 2. aapt (skipped when nothing changed) ----
if [ -f "$APK" ] && [ -f "$CFG" ] && [ -d "$GEN" ] &&
   [ -z "$(find "$MANIFEST" "$RES" "$AAR" "$BASE/aapt.sh" $( [ -d "$ASSETS" ] && echo "$ASSETS" ) $( [ -d "$BASE/stubs/libs/res" ] && echo "$BASE/stubs/libs/res" ) -newer "$APK" -print -quit)" ]; then
  echo "aapt: resources up to date"; exit 0
fi
# -S order = priority (first wins): the app's res, then the libraries (order from aar-order.txt
# if present, one groupId.artifactId per line; others alphabetically after them).
args=(-S "$RES"); pkgs=()
[ -d "$BASE/stubs/libs/res" ] && args+=(-S "$BASE/stubs/libs/res")
mapfile -t libs < <( { [ -f "$BASE/aar-order.txt" ] && grep -v '^#' "$BASE/aar-order.txt"; ls "$AAR"; } | awk 'NF && !seen[$0]++')
for l in "${libs[@]}"; do
  d=$AAR/$l; [ -d "$d" ] || continue
  [ -d "$d/res" ] && args+=(-S "$d/res")
  [ -d "$d/assets" ] && args+=(-A "$d/assets")
  if [ -s "$d/R.txt" ]; then       # library code reads <its package>.R at run time
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
[ -d "$ASSETS" ] && args=(-A "$ASSETS" "${args[@]}")
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

rm -rf "$GEN"; mkdir -p "$GEN" "$(dirname "$CFG")"
cmd=(aapt package -f -m --auto-add-overlay --no-version-vectors
     -M "$MANIFEST" -I "$FW" "${args[@]}" --extra-packages "$extra"
     -J "$GEN" -F "$APK")
echo "${cmd[@]}"
"${cmd[@]}"
cat > "$CFG" <<CFGEOF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PKG
CFGEOF
echo "aapt: R.java for $APP_PKG + $(echo "$extra" | tr ':' '\n' | grep -c .) library packages; $APK"
