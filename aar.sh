#!/usr/bin/env bash
# Run by Maven at generate-sources. Unpacks the AARs that Maven copied into target/aar (their
# classes into target/classes; Robolectric's own, from androidx.test, into target/test-classes),
# then runs aapt over the app's and the AARs' resources: R for the app and each AAR into
# target/generated-sources/r, and the resource apk that Robolectric reads.
set -eu
cd "$(dirname "$0")/target"
mkdir -p classes test-classes generated-sources/r aar-unpacked
res=(-S ../src/main/res)
packages=()
for aar in aar/*.aar; do
  dir=aar-unpacked/$(basename "$aar" .aar)
  rm -rf "$dir"
  unzip -q "$aar" -d "$dir"
  case $aar in aar/monitor-*|aar/espresso-*) out=test-classes ;; *) out=classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out"; fi
  done
  if [ -d "$dir/res" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M ../src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r --extra-packages "$extra" -F resources.ap_
