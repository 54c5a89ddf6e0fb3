#!/usr/bin/env bash
# Prepares Android libraries for a plain Maven build (run by exec-maven-plugin in generate-sources,
# after maven-dependency-plugin has copied every AAR to target/aar/<scope>/).
#  1. unzips each AAR; puts its classes.jar (and libs/*.jar) on the class path by unpacking it into
#     target/classes (test-scope AARs, e.g. androidx.test:monitor, into target/test-classes);
#  2. patches the few aapt2-only constructs in the AARs' values XML that aapt v1 rejects;
#  3. links the app's res/ with every library's res/ into one resource APK (target/resources.ap_)
#     with aapt v1 against the API-29 framework-res.apk, and writes R.java for the app package and for
#     each library package whose classes use their own R;
#  4. writes com/android/tools/test_config.properties, where Robolectric looks for the manifest and
#     the resource APK (binary resources mode).
# usage: android-res.sh BASEDIR TARGETDIR
set -euo pipefail
base=$1
target=$2
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$framework" ] ||
  { echo "android-res.sh: needs aapt and $framework (apt-get install -y aapt android-framework-res)" >&2; exit 1; }

work=$target/aar-unpacked
gen=$target/generated-sources/r
rm -rf "$work" "$gen"
mkdir -p "$work" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

res_dirs=()
extra_pkgs=()
for aar in "$target"/aar/*/*.aar; do
  scope=$(basename "$(dirname "$aar")")
  dir=$work/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  classes_out=$target/classes
  [ "$scope" = test ] && classes_out=$target/test-classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -qq -o "$jar" -d "$classes_out" -x 'META-INF/MANIFEST.MF' 2>&1 | grep -v 'excluded filename not matched' || true; }
  done
  [ "$scope" = test ] && continue

  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 knows neither <id name=".."/> (written by newer AGP) nor a format on an android: attr
    # inside a declare-styleable (it takes that as redefining the framework attribute).
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    res_dirs+=(-S "$dir/res")
  fi
  # An AAR ships no R class: generate one for each library whose bytecode refers to <pkg>/R$...
  # (unzip may die of SIGPIPE once grep -q has its match: keep that from failing the pipeline)
  if [ -f "$dir/classes.jar" ] && { unzip -p "$dir/classes.jar" || true; } | grep -aq "${pkg//.//}/R\\$"; then
    extra_pkgs+=("$pkg")
  fi
done

app_res=()
[ -d "$base/src/main/res" ] && app_res=(-S "$base/src/main/res")
extra=$(IFS=:; echo "${extra_pkgs[*]}")
# The first -S wins; --auto-add-overlay lets the later (library) dirs add resources of their own.
# Constant ids (no --non-constant-id): app code needs them in @BindView(R.id.x) and switch cases;
# library bytecode reads its R fields with getstatic, so constants work for it too.
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" "${app_res[@]}" "${res_dirs[@]}" \
  -I "$framework" ${extra:+--extra-packages "$extra"} \
  -J "$gen" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$app_pkg
EOF
echo "android-res.sh: linked $(( ${#res_dirs[@]} / 2 )) library res dirs; R for $app_pkg + ${#extra_pkgs[@]} library packages"
