#!/usr/bin/env bash
# Starts the stand-in content server on a free loopback port, then the app under Robolectric
# pointed at it (see README), and stops the server when the app's run ends.
set -euo pipefail
cd "$(dirname "$0")"
log=$(mktemp)
java stubs/server/ContentServer.java 0 stubs/server/content > "$log" 2>&1 &
server=$!
trap 'kill $server 2>/dev/null; rm -f "$log"' EXIT
until grep -q listening "$log"; do
    kill -0 $server 2>/dev/null || { cat "$log"; exit 1; }
    sleep 0.2
done
url=$(sed -n 's/^listening on //p' "$log")
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dapi.base.url="$url"
cat "$log"
