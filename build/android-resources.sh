#!/usr/bin/env bash
# Unpacks the AAR dependencies, compiles the resources with Debian's aapt (R.java for the app and
# every library, plus the resource package Robolectric loads) and writes Robolectric's test config.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
exploded=$target/aar-exploded
rdir=$target/generated-sources/r
mkdir -p "$exploded" "$rdir" "$target/classes" "$target/test-classes/com/android/tools"

unpack() { # aar folder, classes folder
  for aar in "$1"/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$exploded/$name
    if [ ! -d "$dir" ]; then
      unzip -q -o "$aar" -d "$dir"
      if [ -d "$dir/res" ]; then
        find "$dir/res" -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        find "$dir/res" -path '*values*' -name '*.xml' -exec perl -pi -e 's/<attr format="[^"]*" (name="android:[^"]*")/<attr $1/g; s/(<attr name="android:[^"]*") format="[^"]*"/$1/g' {} +
      fi
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qq -o "$jar" -d "$2" -x 'META-INF/*'; fi
    done
  done
}
unpack "$target/aars" "$target/classes"
unpack "$target/test-aars" "$target/test-classes"

resargs=(-S "$base/src/main/res")
packages=()
for aar in "$target"/aars/*.aar; do
  dir=$exploded/$(basename "$aar" .aar)
  if [ -d "$dir/res" ]; then resargs+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ]; then packages+=("$pkg"); fi
done
assets=$base/src/main/assets
mkdir -p "$target/assets"
if [ -d "$assets" ]; then cp -r "$assets/." "$target/assets/"; fi
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${resargs[@]}" \
  -A "$target/assets" -I "$framework" -J "$rdir" -F "$target/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$target/assets
PROPS
