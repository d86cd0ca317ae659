#!/usr/bin/env bash
# Unpacks the Android libraries (AARs) that Maven resolved, and runs Debian's aapt to make R and the
# resources apk from src/main/res and the libraries' res. Called by pom.xml in generate-sources.
# Usage: android.sh <target dir> <app package>
set -euo pipefail
target=$1; pkg=$2
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
aars=$target/aars
mkdir -p "$aars" "$target/classes" "$target/test-aar-classes" "$target/generated-sources/r"

list() { tr ':' '\n' < "$1" | grep -v '^$' || true; }

# 1. Unpack each AAR once: classes (and libs/*.jar) into target/classes, res patched for aapt v1.
unpack() { # aar, classes dir
    local aar=$1 out=$2 dir
    dir=$aars/$(basename "$aar" .aar)
    [ -f "$dir/.done" ] && return 0
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
    done
    if [ -d "$dir/res" ]; then
        find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
            -e 's#<id name="([^"]+)"[^/]*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
            -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
    fi
    touch "$dir/.done"
}
main_aars=$(list "$target/aars-main.txt")
for aar in $main_aars; do unpack "$aar" "$target/classes"; done
for aar in $(list "$target/aars-test.txt"); do
    grep -qxF "$aar" <<<"$main_aars" || unpack "$aar" "$target/test-aar-classes"
done

# 2. aapt: the app's res first (with aapt v1 the first -S wins), then each library's.
stamp=$target/resources.ap_
if [ -f "$stamp" ] && [ -z "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" "$target/aars-main.txt" -newer "$stamp" 2>/dev/null | head -1)" ]; then
    echo "android.sh: resources up to date"
else
    res_args=(-S "$base/src/main/res")
    packages=()
    ids=$target/library-ids/values; mkdir -p "$ids"
    { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
      for aar in $main_aars; do
          dir=$aars/$(basename "$aar" .aar)
          [ -f "$dir/R.txt" ] && awk '$2=="id"{print "    <item type=\"id\" name=\""$3"\"/>"}' "$dir/R.txt"
      done | sort -u
      echo '</resources>'; } > "$ids/library_ids.xml"
    for aar in $main_aars; do
        dir=$aars/$(basename "$aar" .aar)
        [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
        if [ -s "$dir/R.txt" ]; then
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        fi
    done
    res_args+=(-S "$target/library-ids")
    extra=$(printf '%s\n' "${packages[@]}" | grep -vxF "$pkg" | sort -u | paste -sd: -)
    rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
    aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
        "${res_args[@]}" -J "$target/generated-sources/r" --extra-packages "$extra" \
        --output-text-symbols "$target" -F "$stamp.tmp"
    mv "$stamp.tmp" "$stamp"
fi

# 3. Where Robolectric finds the app (read from the test classpath).
conf=$target/test-classes/com/android/tools
mkdir -p "$conf"
cat > "$conf/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$stamp
android_custom_package=$pkg
PROPS
