#!/usr/bin/env bash
# Run by exec-maven-plugin (generate-sources) after maven-dependency-plugin copied the AARs:
#  1. unzip each AAR to target/aar/<group>.<artifact>-<version>/, its classes.jar (+ libs/*.jar) into
#     target/classes (test-only AARs: target/test-classes)
#  2. ONE aapt run over app res + every AAR res/ -> target/generated-sources/r/**/R.java (app R + one R
#     per library package) and target/resources.ap_ (for Robolectric), so ids agree.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -n1)
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

unzip_to() { # archive destdir   (unzip if installed, else the JDK's jar tool)
  mkdir -p "$2"
  if command -v unzip >/dev/null && [ -z "${NO_UNZIP:-}" ]; then unzip -qo "$1" -d "$2"
  else local abs; abs=$(realpath "$1"); (cd "$2" && jar xf "$abs"); fi
}

# aapt (v1) rejects three aapt2-era constructs found in newer AARs; rewrite them in the unzipped copies:
#  <id name="x"/>  ->  <item type="id" name="x"/>
#  <attr format=".." name="android:x"/> inside declare-styleable  ->  <attr name="android:x"/>
#  "@id/x" forward references in layouts/xml  ->  "@+id/x"
normalize_res() { # aar-dir
  [ -d "$1/res" ] || return 0
  find "$1/res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  find "$1/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i \
    -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:\([^"]*\)"#<attr name="android:\1"#g' \
    -e 's#<attr name="android:\([^"]*\)" format="[^"]*"#<attr name="android:\1"#g'
}

extract_aars() { # files-dir classes-dir
  [ -d "$1" ] || return 0
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d="$T/aar/$(basename "$f" .aar)"
    if [ ! -f "$d/.done" ] || [ "$f" -nt "$d/.done" ]; then
      rm -rf "$d"; unzip_to "$f" "$d"
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip_to "$j" "$2"
      done
      normalize_res "$d"
      touch "$d/.done"
    fi
  done
  rm -f "$2/META-INF/MANIFEST.MF" "$2/module-info.class"
}
extract_aars "$T/aar-files" "$T/classes"
extract_aars "$T/aar-test-files" "$T/test-classes"

res_args=(-S src/main/res)           # app res first
pkgs=()
for f in "$T"/aar-files/*.aar; do
  d="$T/aar/$(basename "$f" .aar)"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  # a library needs an R class of its own only if it has resources (non-empty R.txt)
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && pkgs+=("$p")
  fi
done
extra_args=(); [ ${#pkgs[@]} -gt 0 ] && extra_args=(--extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)")

assets_args=(); [ -d src/main/assets ] && assets_args=(-A src/main/assets)

rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  "${res_args[@]}" \
  "${assets_args[@]}" \
  -I "$FRAMEWORK" \
  "${extra_args[@]}" \
  -J "$T/generated-sources/r" \
  -F "$T/resources.ap_" ${AAPT_EXTRA:-}   # e.g. AAPT_EXTRA="-P target/ids.xml" dumps every id
echo "android-res: linked $(( ${#res_args[@]} / 2 )) res dirs; R for $APP_PKG + $(printf '%s\n' "${pkgs[@]}" | sort -u | wc -l) library packages"
