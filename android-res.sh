#!/usr/bin/env bash
# The Android steps Maven can't do. pom.xml runs this in generate-sources, in the module directory,
# after maven-dependency-plugin has listed every AAR in target/aars.txt. It
#  1. unzips each AAR into target/aar/NAME;
#  2. extracts its classes.jar (and libs/*.jar) into target/classes, which is on the class
#     path of kotlinc, javac and surefire;
#  3. links the app's and all AARs' resources with aapt v1 (Debian's) against Debian's API-29
#     framework-res.apk: R.java for the app and for every AAR's package (one set of ids) into
#     target/generated-sources/r, and target/resources.ap_, the binary resources that Robolectric
#     loads (see src/test/resources/com/android/tools/test_config.properties).
# Needs: apt-get install aapt android-framework-res unzip
set -euo pipefail
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/generated-sources/r" "$T/classes"
res=() pkgs=()
IFS=: read -r -a aars < "$T/aars.txt" || true
for f in "${aars[@]}"; do
  d=$T/aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ]; then
    # AARs are written for aapt2; make three of its forms readable to aapt v1:
    # a format on an android: attr inside a declare-styleable, an <id name=".."/> tag,
    # and a layout that refers to an id (@id/x) before declaring it (@+id/x)
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
      -e 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    res+=(-S "$d/res")
  fi
  # an R class for the AAR's package, if its code can refer to resources (R.txt not empty)
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  fi
done
assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
# -S: the first directory wins; --auto-add-overlay: the later ones add their resources
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${res[@]}" "${assets[@]}" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | grep . | sort -u | paste -sd: -)" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
