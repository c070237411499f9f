# Stands in for the app's video server: the JSON video API on http://localhost:48080/ (the app's
# api_base_url) and the videos with their thumbnails over HTTPS on https://localhost:48443/, with a
# certificate for localhost made at start. Run: python3 stubs/server/server.py
import json
import os
import ssl
import subprocess
import threading
from functools import partial
from http.server import BaseHTTPRequestHandler, SimpleHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
API_PORT, FILES_PORT = 48080, 48443
# The certificate goes to the project's target/ folder, outside the folder that is served.
CERTS = os.path.join(os.path.dirname(os.path.dirname(HERE)), "target", "server-cert")
CERT, KEY = os.path.join(CERTS, "cert.pem"), os.path.join(CERTS, "key.pem")


class Api(BaseHTTPRequestHandler):
    """GET /fishlive/?url=<folder>&page=<p>&limit=<n>: page p (from 1) of the folder's .mp4 files by name."""

    def do_GET(self):
        path = urlsplit(self.path)
        query = {k: v[0] for k, v in parse_qs(path.query).items()}
        folder = os.path.join(HERE, query.get("url", ""))
        if path.path != "/fishlive/" or not os.path.isdir(folder):
            return self.send_error(404)
        page, limit = int(query.get("page", 1)), int(query.get("limit", 10))
        names = sorted(n for n in os.listdir(folder) if n.endswith(".mp4"))[(page - 1) * limit:page * limit]
        body = json.dumps([{"url": f"https://localhost:{FILES_PORT}/{query['url']}/{n}", "title": n}
                           for n in names]).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


def make_certificate():
    os.makedirs(os.path.dirname(CERT), exist_ok=True)
    subprocess.run(["openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-days", "30", "-keyout", KEY,
                    "-out", CERT, "-subj", "/CN=localhost", "-addext", "subjectAltName=DNS:localhost"],
                   check=True, capture_output=True)


if __name__ == "__main__":
    make_certificate()
    files = ThreadingHTTPServer(("localhost", FILES_PORT), partial(SimpleHTTPRequestHandler, directory=HERE))
    context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    context.load_cert_chain(CERT, KEY)
    files.socket = context.wrap_socket(files.socket, server_side=True)
    threading.Thread(target=files.serve_forever, daemon=True).start()
    print(f"API on http://localhost:{API_PORT}/, files on https://localhost:{FILES_PORT}/", flush=True)
    ThreadingHTTPServer(("localhost", API_PORT), Api).serve_forever()
