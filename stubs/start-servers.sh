# Sourced by .ci/run and the README's commands: starts the API stand-in (stubs/server, 127.0.0.1:8080) and
# the XMPP server (Debian's prosody with stubs/prosody/prosody.cfg.lua, 127.0.0.1:5222), and defines stop_servers.
STUBS_DIR="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
export PROSODY_DIR="${PROSODY_DIR:-/tmp/prosody}"
mkdir -p "$STUBS_DIR/../target" "$PROSODY_DIR"
if command -v prosodyctl >/dev/null; then
  prosodyctl --config "$STUBS_DIR/prosody/prosody.cfg.lua" start >/dev/null 2>&1 || echo "prosody did not start"
fi
python3 "$STUBS_DIR/server/server.py" --port 8080 > "$STUBS_DIR/../target/server.log" 2>&1 &
STUB_SERVER_PID=$!
stop_servers() {
  kill "$STUB_SERVER_PID" 2>/dev/null || true
  command -v prosodyctl >/dev/null && prosodyctl --config "$STUBS_DIR/prosody/prosody.cfg.lua" stop >/dev/null 2>&1 || true
}
for _ in $(seq 50); do
  python3 -c 'import socket; socket.create_connection(("127.0.0.1", 8080), 1)' 2>/dev/null && break
  sleep 0.2
done
