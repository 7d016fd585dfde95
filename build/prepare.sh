#!/usr/bin/env bash
# Runs in generate-sources (see pom.xml):
#  1. unpacks each AAR; its classes go into target/classes (test-only AARs into target/test-classes);
#  2. runs aapt: R for the app and for every library package, and the resources apk Robolectric reads;
#  3. lays the app's sources into target/app-src, less the files that build/excluded.txt lists;
#  4. writes the kotlinx.android.synthetic accessors (build/synthetic.py).
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=${1:-$base/target}
excluded=${2:-$base/build/excluded.txt}
mkdir -p "$t/classes" "$t/test-classes" "$t/aar-unpacked" "$t/generated-sources/r"

unpack() { # aar, classes folder
    local name dir; name=$(basename "$1" .aar); dir=$t/aar-unpacked/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
        for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$j" ] && unzip -qo "$j" -d "$2"
        done
    fi
    true
}
for a in "$t"/aars/main/*.aar; do unpack "$a" "$t/classes"; done
for a in "$t"/aars/test-all/*.aar; do
    [ -f "$t/aars/main/$(basename "$a")" ] || unpack "$a" "$t/test-classes"
done

res=(-S "$base/src/main/res"); pkgs=()
for a in "$t"/aars/main/*.aar; do
    dir=$t/aar-unpacked/$(basename "$a" .aar)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
pkgs+=(com.tencent.xmagic.demo)  # the beauty panel's classes read their resources through this R
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    "${res[@]}" "${assets[@]}" --extra-packages "$extra" \
    -J "$t/generated-sources/r" -F "$t/app-resources.apk"

rm -rf "$t/app-src" && mkdir -p "$t/app-src"
cp -rs "$base/src/main/java/." "$t/app-src/"
{ grep -v '^\s*\(#\|$\)' "$excluded" || true; } | while read -r f; do rm -f "$t/app-src/$f"; done

rm -rf "$t/generated-sources/synthetic"
python3 "$base/build/synthetic.py" "$t/app-src" "$base/src/main/res" "$t/generated-sources/synthetic"
