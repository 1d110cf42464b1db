-- Stands in for the app's XMPP push server (the original's host is not available): Debian prosody on 127.0.0.1:5222,
-- VirtualHost "localhost", plain auth without TLS. Data, pid and log under $PROSODY_DIR (default /tmp/prosody).
local dir = os.getenv("PROSODY_DIR") or "/tmp/prosody"
data_path = dir
pidfile = dir .. "/prosody.pid"
certificates = dir
log = { info = dir .. "/prosody.log" }
run_as_root = true
prosodyctl_service_warnings = false
interfaces = { "127.0.0.1" }
c2s_ports = { 5222 }
modules_enabled = { "roster", "saslauth", "disco", "ping", "posix" }
modules_disabled = { "s2s", "tls" }
authentication = "internal_hashed"
storage = "internal"
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
VirtualHost "localhost"
