#!/bin/bash
# The README's start command: starts the stand-in servers (stubs/start-servers.sh), then runs the app under
# Robolectric from the manifest's launcher activity (src/test/java/com/alvator/xxsy/AppStart.java): it follows
# the screens the app opens, prints which activity shows and saves target/screens/<Activity>.png of each.
cd "$(dirname "${BASH_SOURCE[0]}")/.." || exit 1
source stubs/start-servers.sh
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false "$@"
rc=$?
stop_servers
exit $rc
