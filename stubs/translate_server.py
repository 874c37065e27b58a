#!/usr/bin/env python3
"""Stand-in for the translation web service (translate.google.com/m): a local HTTP server.

GET /m?sl=SRC&tl=TGT&q=TEXT answers a page with TEXT translated by Debian's apertium inside
<div class="result-container">; for a language pair apertium lacks, the page has no such element.
sl=auto takes the installed pair that ends in the target language.

    python3 stubs/translate_server.py [--port 8765]

prints "listening on http://127.0.0.1:PORT" (with --port 0, a free port is picked).
"""
import argparse
import html
import subprocess
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

# The app's language codes (ISO 639-1) for apertium's three-letter ones.
CODES = {"en": "eng", "es": "spa", "fr": "fra", "de": "deu", "it": "ita", "pt": "por",
         "ca": "cat", "gl": "glg", "eu": "eus", "nl": "nld", "ro": "ron", "eo": "epo"}


def installed_modes():
    out = subprocess.run(["apertium", "-l"], capture_output=True, text=True).stdout
    return [line.strip() for line in out.splitlines() if line.strip()]


def find_mode(sl, tl):
    modes = installed_modes()
    target = CODES.get(tl)
    if target is None:
        return None
    if sl == "auto":
        return next((m for m in modes if m.endswith("-" + target)), None)
    source = CODES.get(sl)
    mode = "%s-%s" % (source, target)
    return mode if mode in modes else None


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        if url.path != "/m":
            self.send_error(404)
            return
        query = parse_qs(url.query)
        sl, tl, text = (query.get(k, [""])[0] for k in ("sl", "tl", "q"))
        mode = find_mode(sl, tl)
        if mode is None:
            body = "<p>No translation from %s to %s.</p>" % (html.escape(sl), html.escape(tl))
        else:
            result = subprocess.run(["apertium", "-u", mode], input=text, capture_output=True,
                                    text=True).stdout.strip()
            body = '<div class="result-container">%s</div>' % html.escape(result)
        page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>%s</body></html>" % body
        data = page.encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "text/html; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, default=8765)
    args = parser.parse_args()
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("listening on http://127.0.0.1:%d" % server.server_port, flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    sys.exit(main())
