#!/usr/bin/env bash
# Run by exec-maven-plugin (generate-sources): copies the sources that compile so far, listed in
# tools/staged-sources.txt (paths under src/main/java), to <build-dir>/staged-java, and the
# stand-ins it lists (stubs/<name>, package folders below it) into <build-dir>/staged-stubs. With a second argument '**' (mvn
# -Dstage.all='**') it copies all of src/main/java, to list what does not compile yet.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$(realpath -m "${1:-target}")
rm -rf "$T/staged-java" "$T/staged-stubs"; mkdir -p "$T/staged-java" "$T/staged-stubs"
if [ "${2:-none}" = '**' ]; then
  (cd src/main/java && find . -name '*.kt' -o -name '*.java') > "$T/staged-list.txt"
  stubs=(stubs/*/)
else
  grep -v '^#' tools/staged-sources.txt | sed '/^$/d' | grep -v '^stubs/' > "$T/staged-list.txt" || true
  mapfile -t stubs < <(grep '^stubs/' tools/staged-sources.txt || true)
fi
(cd src/main/java && tar cf - -T "$T/staged-list.txt") | (cd "$T/staged-java" && tar xf -)
for d in "${stubs[@]}"; do
  [ -d "$d" ] || continue
  (cd "$d" && find . -name '*.java' -o -name '*.kt' | tar cf - -T -) | (cd "$T/staged-stubs" && tar xf -)
done
