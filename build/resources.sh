#!/usr/bin/env bash
# Maven's generate-sources step for the Android side: unpacks each AAR (its classes go into
# target/classes, since Maven puts no .aar on a classpath), makes the one resource apk that
# Robolectric loads (app + libraries) with Debian's aapt, writes the libraries' R classes, and fails
# when a committed R constant differs from the id aapt gave that resource.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar-unpacked $T/generated-sources/r
mkdir -p $T/aar-unpacked $T/generated-sources/r $T/classes

res=(-S src/main/res)
packages=()
for aar in $T/aar/*.aar; do
  dir=$T/aar-unpacked/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

echo "$(cat $T/jars.txt):$PWD/$T/classes" > $T/cp.txt

# aapt 10 reads older resource syntax than these AARs use.
find $T/aar-unpacked -path '*/res/values*/*.xml' -exec perl -0pi -e \
  's/<id name=/<item type="id" name=/g; s/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
find $T/aar-unpacked -path '*/res/layout*/*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +

extra=$(IFS=:; echo "${packages[*]:1}")
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -I $FRAMEWORK \
  "${res[@]}" -F $T/resources.ap_ -J $T/generated-sources/r \
  --custom-package "${packages[0]}" --extra-packages "$extra" --output-text-symbols $T

# The committed R classes are the source of ids: each constant naming a shipped resource must match.
status=0
for r in src/main/java/com/example/guagua/R.java src/main/java/com/zenvenor/mediapick/R.java; do
  while read -r type name value; do
    actual=$(awk -v t="$type" -v n="$name" '$2 == t && $3 == n {print $4}' $T/R.txt)
    if [ -n "$actual" ] && [ $((actual)) -ne "$value" ]; then
      echo "R mismatch: $r $type.$name is $value, aapt gave $((actual))" >&2
      status=1
    fi
  done < <(awk 'match($0, /class [a-z]+/) {t = substr($0, RSTART + 6, RLENGTH - 6)} /static final int [A-Za-z_0-9]+ = [0-9]+;/ {gsub(";", ""); print t, $5, $7}' "$r")
done
exit $status
