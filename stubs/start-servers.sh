# Sourced by .ci/run and the README's commands: starts the API stand-in (stubs/server) and the XMPP
# server (Debian's prosody, stubs/prosody) on 127.0.0.1, and defines stop_servers.
STUBS_DIR="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
mkdir -p "$STUBS_DIR/../target"
python3 "$STUBS_DIR/server/server.py" --port 8080 > "$STUBS_DIR/../target/server.log" 2>&1 &
STUB_SERVER_PID=$!
stop_servers() {
  kill "$STUB_SERVER_PID" 2>/dev/null || true
}
for _ in $(seq 50); do
  python3 -c 'import socket; socket.create_connection(("127.0.0.1", 8080), 1)' 2>/dev/null && break
  sleep 0.2
done
