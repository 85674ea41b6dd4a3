#!/usr/bin/env bash
# Run by Maven (pom.xml) with the build folder: unpacks the aars that Maven copied to aars/, puts
# their classes beside the app's, and runs Debian's aapt over the app's resources and theirs. It
# writes R for the app and for each aar's package, and resources.apk, which Robolectric loads.
set -euo pipefail
target=$1
res=() packages=()
for aar in "$target"/aars/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$target/classes"; fi
  done
  [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] || continue
  # aapt 1 does not read the <id name="x"/> shorthand
  sed -i 's/<id name=/<item type="id" name=/' "$dir"/res/values*/*.xml
  res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
  --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)" -F "$target/resources.apk"
