#!/bin/sh
# Starts the stub video server, then the app under Robolectric (com.jaky.fishlive.AppStart), then stops the
# server. Usage: stubs/server/start.sh [wallpaper] [more Maven options]
cd "$(dirname "$0")/../.." || exit 1
mode=list
if [ "$1" = wallpaper ]; then mode=wallpaper; shift; fi
export JAVA_HOME="${JAVA_HOME:-$(ls -d /usr/lib/jvm/temurin-25-jdk-* | head -n 1)}"
python3 stubs/server/server.py &
server=$!
trap 'kill $server' EXIT
# The API port answers last, once the certificate is made and the file server runs.
until curl -s -o /dev/null http://localhost:48080/; do sleep 0.2; kill -0 $server || exit 1; done
mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dstart=$mode "$@"
