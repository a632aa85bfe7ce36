#!/bin/bash
# Generates R.java (app + every AAR package) and the binary resource table
# (target/resources.ap_) with Debian's aapt, and points Robolectric at them.
# Usage: aapt.sh <project basedir> <build directory> <app package>
set -euo pipefail
base=$1 target=$2 pkg=$3
android_jar=${ANDROID_JAR:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$android_jar" ] || { echo "$android_jar missing: apt-get install android-framework-res" >&2; exit 1; }
gen=$target/generated-sources/r
rm -rf "$gen" "$target/r-symbols"; mkdir -p "$gen" "$target/r-symbols"

# aapt1 (Android 10) vs resources written for aapt2 / API 30+ (idempotent):
#  - <id name="x"/> is aapt2-only syntax            -> <item type="id" name="x"/>
#  - android:lStar (API 31) is unknown to API 29     -> drop its declare-styleable entry
#  - res dirs qualified -v30 and up use API 30+ framework resources -> drop them
find "$target/aar" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' -e '/<attr name="android:lStar"[^>]*\/>/d'
find "$target/aar" -mindepth 4 -maxdepth 4 -path '*/res/*' -type d -regextype posix-extended \
  -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?' -exec rm -rf {} +

# library resource dirs (written by the aar step, in classpath order); first -S wins on clashes
lib_res=()
while IFS=$'\t' read -r lpkg dir; do
  [ -d "$dir/res" ] && lib_res+=(-S "$dir/res")
done < "$target/aar/libraries.tsv"

aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${lib_res[@]}" \
  -I "$android_jar" -J "$gen" --output-text-symbols "$target/r-symbols" \
  -F "$target/resources.ap_"

# One R class per AAR package holding only that library's symbols (its R.txt; AARs sharing a
# package are merged), with the ids aapt assigned in the merged table (non-final, as libraries expect).
merged=$target/r-symbols/R.txt
declare -A lib_rtxt=()
while IFS=$'\t' read -r lpkg dir; do
  [ -s "$dir/R.txt" ] && [ "$lpkg" != "$pkg" ] && lib_rtxt[$lpkg]+="$dir/R.txt"$'\n'
done < "$target/aar/libraries.tsv"
for lpkg in "${!lib_rtxt[@]}"; do
  # a library R the project's own sources hold (coil/base/R.java) keeps its own ids
  [ -f "$base/src/main/java/${lpkg//.//}/R.java" ] && continue
  mapfile -t rtxt <<< "${lib_rtxt[$lpkg]%$'\n'}"
  out=$gen/${lpkg//.//}/R.java; mkdir -p "$(dirname "$out")"
  awk -v pkg="$lpkg" '
    FNR == NR { k = $1 " " $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); m[k] = v; next }
    { k = $1 " " $2 " " $3; if (k in done) next; done[k] = 1
      v = (k in m) ? m[k] : ($1 == "int[]" ? "{ }" : "0")
      if (!($2 in seen)) { seen[$2] = 1; types[++n] = $2 }
      body[$2] = body[$2] "    public static " $1 " " $3 " = " v ";\n" }
    END { print "package " pkg ";\n\npublic final class R {"
          for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", types[i], body[types[i]]
          print "}" }' "$merged" "${rtxt[@]}" > "$out"
done

# Robolectric reads this from the test class path (same keys AGP writes for
# unitTests.includeAndroidResources): merged manifest + binary resource apk.
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$pkg
PROPS
