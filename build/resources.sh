#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, mends their resources for Debian's aapt 1, puts their classes
# on the class path, and runs aapt once for every R class and the resource package Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
unpack() { # aar, folder for its classes
  local d=$T/aar/$(basename "$1" .aar)
  unzip -q -o "$1" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$2"; fi
}
for f in $T/test-aars/*.aar; do [ -e "$f" ] && unpack "$f" $T/test-classes; done
packages=() folders=()
for f in $T/aars/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  unpack "$f" $T/classes
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  [ -d "$d/res" ] || continue
  find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
  find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' -e '/<macro .*\/>/d' \
    -e 's/(<attr name="android:[^"]*")\s+format="[^"]*"/\1/g' \
    -e 's/<attr format="[^"]*"\s+(name="android:)/<attr \1/g' {} +
  find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  folders+=(-S "$d/res")
done
# The R packages that the app's own code imports, beside the manifest's.
packages+=($(grep -rhoE '\b[a-z][a-z0-9_]*(\.[a-z][a-z0-9_]*)*\.R(\b|\.)' src/main/java \
  | sed -E 's/\.R\.?$//' | grep -vxE 'android|who\.whsportsbookspain' | sort -u))
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res -A src/main/assets "${folders[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
