#!/bin/bash
# Run by Maven (generate-sources) from the project root, after target/aars/ has the AARs.
# Unzips each AAR, puts its classes into target/classes, copies its res/ with the fixes
# aapt v1 needs, then links all resources: R classes and target/resources.ap_.
set -euo pipefail
shopt -s nullglob
T=target
mkdir -p "$T/classes" "$T/generated-sources/r"
rm -rf "$T/aar"
res=() pkgs=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar) dir="$T/aar/$name"
  mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$T/classes"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  [ -d "$dir/res" ] || continue
  # copy res/, leaving out folders qualified -v31 and above (they name API 31+ framework resources)
  mkdir -p "$dir/res-fixed"
  for d in "$dir"/res/*/; do
    [[ $(basename "$d") =~ -v(3[1-9]|[4-9][0-9])($|-) ]] || cp -r "$d" "$dir/res-fixed/"
  done
  find "$dir/res-fixed" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's/<id name=/<item type="id" name=/g' \
    -e 's/(<attr) format="[^"]*" (name="android:[^"]*"\/>)/\1 \2/g' \
    -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' \
    -e 's/(<dimen name="[^"]*">)-?[0-9.]+%(<\/dimen>)/\10dp\2/g' {} +
  find "$dir/res-fixed" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  res+=(-S "$dir/res-fixed")
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F "$T/resources.ap_"
