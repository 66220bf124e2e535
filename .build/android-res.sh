#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin copied the
# AARs to target/aar/main (compile+runtime scope) and target/aar/test (test-only, e.g. androidx.test:monitor).
#  1. each AAR's classes.jar (+ libs/*.jar) -> target/classes, or target/test-classes if test-only
#  2. AAR res made digestible for aapt v1; one aapt run writes R.java for the app package and for the
#     library packages that are used -> target/generated-sources/r, and the resource APK that
#     Robolectric loads -> target/robolectric/resources.ap_
set -euo pipefail
cd "$(dirname "$0")/.."
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$FW" ]; then
  echo "android-res.sh: needs Debian packages aapt android-framework-res unzip" >&2; exit 1
fi
T=${T:-target} X=${T:-target}/aar-x R=${T:-target}/generated-sources/r
trap 'rm -rf "$T/aar"' EXIT     # consume the copies, so no AAR of an older dependency set lingers
# start from empty class dirs too: kotlinc and javac recompile everything anyway
rm -rf "$X" "$R" "$T/robolectric" "$T/classes" "$T/test-classes" "$T/src"
mkdir -p "$X/main" "$X/test" "$R" "$T/classes" "$T/test-classes" "$T/robolectric"
shopt -s nullglob

# 0. the sources to compile: src/main/java and stubs/java, less the paths build-excludes.txt names
mkdir -p "$T/src"; cp -r src/main/java/. stubs/java/. "$T/src/"
{ cat build-excludes.txt ${MORE_EXCLUDES:-} | grep -v '^[[:space:]]*\(#\|$\)' || true; } | while read -r p _; do rm -rf "$T/src/"$p; done

explode() { # $1=aar $2=unpack dir $3=class output dir
  local d="$2/$(basename "$1" .aar)" j
  mkdir -p "$d"; unzip -q -o "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do unzip -q -o "$j" -d "$3"; done
  rm -rf "$3/module-info.class" "$3/META-INF/versions"   # a module-info.class would make javac modular
}
for a in "$T"/aar/main/*.aar; do explode "$a" "$X/main" "$T/classes"; done
for a in "$T"/aar/test/*.aar; do explode "$a" "$X/test" "$T/test-classes"; done

# AAR res is written for aapt2; three rewrites make aapt v1 take it:
#  <id name="x"/>                    -> <item type="id" name="x"/>   (v1 has no <id> tag)
#  <attr name="android:x" format=".."/> -> no format                 (v1 reads it as a redefinition)
#  "@id/x" outside values/           -> "@+id/x"                     (v1 can't forward-reference ids)
grep -rlZ '<id ' "$X"/main/*/res/values* 2>/dev/null | xargs -0 -r sed -i -E 's#<id ([^>]*)/>#<item type="id" \1/>#g'
grep -rlZ 'name="android:' "$X"/main/*/res/values* 2>/dev/null | xargs -0 -r sed -i -E '/<attr [^>]*name="android:/s# format="[^"]*"##'
find "$X"/main/*/res -path '*/values*' -prune -o -name '*.xml' -print0 2>/dev/null | xargs -0 -r grep -lZ '"@id/' | xargs -0 -r sed -i 's#"@id/#"@+id/#g'

S=(); PKGS=()
[ -d src/main/res ] && S+=(-S src/main/res)          # app res first: first -S wins
for d in "$X"/main/*/; do
  [ -d "$d/res" ] && S+=(-S "$d/res")
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
done
A=(); [ -d src/main/assets ] && A=(-A src/main/assets)

# Every generated R.java holds all resources, so make R only for library packages whose R some AAR
# class (bytecode names pkg/R$...) or our own source (pkg.R) refers to.
USED=$( { for j in "$X"/main/*/classes.jar "$X"/main/*/libs/*.jar; do unzip -p "$j" '*.class' 2>/dev/null || true; done \
            | grep -aoF -f <(printf '%s/R$\n' "${PKGS[@]}" | tr . /) | sed 's#/R\$$##' | tr / .
          for p in "${PKGS[@]}"; do if grep -rqF "$p.R" src/main src/test 2>/dev/null; then echo "$p"; fi; done
        } | sort -u | paste -sd: )

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${S[@]}" "${A[@]}" \
  -I "$FW" -J "$R" ${USED:+--extra-packages "$USED"} -F "$T/robolectric/resources.ap_"
echo "android-res.sh: $(ls "$T"/aar/main | wc -l) AARs, R for app + $(tr ':' '\n' <<<"$USED" | grep -c .) library packages"
