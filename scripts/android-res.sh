#!/usr/bin/env bash
# Android part of the Maven build (run by exec-maven-plugin in generate-sources, from the project root):
#  - unpacks every AAR listed by maven-dependency-plugin and puts its classes on the class path
#    (main AARs -> target/classes, test-only AARs -> target/test-classes);
#  - compiles src/main/res + the AARs' res with Debian's aapt into target/resources.ap_ and
#    R.java for the app package and every AAR package (target/generated-sources/aapt);
#  - writes com/android/tools/test_config.properties, which Robolectric reads to find the manifest and resources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "aapt or $FRAMEWORK_RES missing: run scripts/install-aapt.sh (apt-get install aapt android-framework-res)" >&2
  exit 1
fi

# Rewrites aapt2-only syntax of AAR resources into what aapt (v1) reads.
fix_res() { # $1 = res folder of one unpacked AAR
  local res=$1 macros
  [ -d "$res" ] || return 0
  # <id name="x"/> -> <item type="id" name="x"/>; no format on android: attrs inside declare-styleable;
  # android:lStar (API 31, unknown to framework-res 29) -> a local attr android_lStar, so that the R field
  # ColorStateListItem_android_lStar that androidx.core reads still exists; <dimen>30%</dimen> -> fraction item
  find "$res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<attr name="android:(lStar)"[[:space:]]*/>#<attr name="android_\1" format="float"/>#g' \
    -e 's#<dimen name="([^"]+)">([-0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  # framework-res.apk is API 29: drop folders for API 30+ (-v30 ... -v99); the base folders stay
  find "$res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
  # aapt resolves @id/x in a layout only when x is already defined: let it define it
  find "$res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  # <macro name="m">value</macro> (material >= 1.8): inline every @macro/m and drop the definitions
  macros=$(grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$res" | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#s|@macro/\1\\b|\2|g#' || true)
  if [ -n "$macros" ]; then
    printf '%s\n' "$macros" > "$res/../macros.sed"
    grep -rlE '@macro/|<macro ' "$res" | xargs sed -i -E -f "$res/../macros.sed" -e '/<macro name=/d'
  fi
}

unpack() { # $1 = AAR list written by dependency:build-classpath, $2 = classes folder; prints the unpacked folders
  local list=$1 classes=$2 aar d
  mkdir -p "$classes"
  [ -s "$list" ] || return 0
  IFS=: read -r -a aars <<< "$(cat "$list")"
  for aar in "${aars[@]}"; do
    d=$T/aar/$(basename "$aar" .aar)
    if [ ! -f "$d/.done" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"; fix_res "$d/res"; touch "$d/.done"
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$classes"; fi
    done
    rm -f "$classes/META-INF/MANIFEST.MF"
    echo "$d"
  done
}

mapfile -t MAIN_AARS < <(unpack $T/aar-main.txt $T/classes)
unpack $T/aar-test.txt $T/test-classes >/dev/null

RES_ARGS=(-S src/main/res)
if [ -d src/main/assets ]; then RES_ARGS+=(-A src/main/assets); fi
PKGS=()
for d in "${MAIN_AARS[@]}"; do
  # the old support library is there for its classes only: its resources repeat androidx core's
  case "$d" in */support-compat-*) continue ;; esac
  if [ -d "$d/res" ]; then RES_ARGS+=(-S "$d/res"); fi
  # an R class only for AARs whose code has one (non-empty R.txt)
  if [ -s "$d/R.txt" ]; then PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)"); fi
done
PKGS+=(com.galnovik.ss.widget)
EXTRA=$(IFS=:; echo "${PKGS[*]}")

rm -rf $T/generated-sources/aapt; mkdir -p $T/generated-sources/aapt
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${RES_ARGS[@]}" \
  -I "$FRAMEWORK_RES" --extra-packages "$EXTRA" \
  -J $T/generated-sources/aapt -F $T/resources.ap_

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
PROPS
