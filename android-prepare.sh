#!/usr/bin/env bash
# Runs in generate-sources (after dependency:copy-dependencies has copied all AARs).
#  (a) aapt: app res + every main AAR's res -> R.java (app + library packages) and target/resources.ap_
#  (b) every main AAR's classes.jar (+ libs/*.jar) unzipped into target/classes (compile path for kotlinc/javac)
#  (c) test-only AARs (e.g. androidx.test:monitor) -> target/test-aar-classes (surefire additionalClasspathElements)
#  (d) com/android/tools/test_config.properties for Robolectric (4.18.1 reads android_merged_manifest,
#      android_resource_apk, android_custom_package; assets travel inside the resource APK via aapt -A)
# usage: android-prepare.sh <basedir> <build dir>
set -euo pipefail
BASE=$1
T=$2
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MANIFEST=$BASE/src/main/AndroidManifest.xml
MAIN_AARS=$T/aars/main
ALL_AARS=$T/aars/all
R_DIR=$T/generated-sources/r
ASSETS=$T/merged-assets
CLASSES=$T/classes
TEST_AAR_CLASSES=$T/test-aar-classes
APK=$T/resources.ap_
CONFIG_DIR=$T/test-classes/com/android/tools

rm -rf "$R_DIR" "$ASSETS" "$TEST_AAR_CLASSES" "$APK"
mkdir -p "$R_DIR" "$ASSETS" "$CLASSES" "$TEST_AAR_CLASSES" "$CONFIG_DIR"

# dependency:copy-dependencies put <groupId>.<artifactId>-<version>.aar files into aars/main and aars/all;
# unzip each into a directory of the same name (without .aar) and print those directories.
aar_roots() {
  local f d
  for f in "$1"/*.aar; do
    [ -f "$f" ] || continue
    d=${f%.aar}
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
    echo "$d"
  done
}

extract_classes() { # <aar dir> <dest>
  local aar=$1 dest=$2 j
  for j in "$aar/classes.jar" "$aar"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -d "$dest"
  done
  rm -f "$dest/META-INF/MANIFEST.MF"
}

[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$ASSETS/"

res_args=(-S "$BASE/src/main/res")
pkgs=()
while read -r aar; do
  extract_classes "$aar" "$CLASSES"
  has_res=no
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_args+=(-S "$aar/res"); has_res=yes
  fi
  [ -s "$aar/R.txt" ] && has_res=yes
  if [ $has_res = yes ]; then
    pkg=$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    case " ${pkgs[*]-} " in *" $pkg "*) ;; *) pkgs+=("$pkg");; esac
  fi
  if [ -d "$aar/assets" ]; then cp -rn "$aar/assets/." "$ASSETS/"; fi
done < <(aar_roots "$MAIN_AARS")

extra=()
if [ ${#pkgs[@]} -gt 0 ]; then extra=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")"); fi
echo "[android-prepare] library R packages: ${pkgs[*]-}"

set -x
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  "${res_args[@]}" \
  -A "$ASSETS" \
  -I "$FRAMEWORK" \
  -J "$R_DIR" \
  "${extra[@]}" \
  -F "$APK"
set +x

# test-only AARs: present in aars/all but not in aars/main
while read -r aar; do
  rel=${aar#"$ALL_AARS"/}
  [ -f "$MAIN_AARS/$rel.aar" ] && continue
  echo "[android-prepare] test-only AAR: $rel"
  extract_classes "$aar" "$TEST_AAR_CLASSES"
done < <(aar_roots "$ALL_AARS")

cat > "$CONFIG_DIR/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=com.cyvenex.tofudestroyer
PROPS
echo "[android-prepare] done"
