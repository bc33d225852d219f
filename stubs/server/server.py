#!/usr/bin/env python3
"""Stand-in for the app's backend (the server behind the Retrofit interfaces in
co.dalnetro.iptv.app.api, the update-check document, images and media streams).

Standard library only; data in data.json next to this file. Every API call but `auth` needs the
header `Authorization: Bearer <token>` (the token `auth` returned); update.json, images, streams,
web pages and /_requests need none. Strings "{base}" in the data become http://<Host>/.

  python3 stubs/server/server.py [--port 8077] [--min-version N]

Purchases and rentals are billing: they always answer HTTP 402 "unpaid".
"""
import argparse, datetime, email.utils, hashlib, json, os, re, secrets, struct, threading, time, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

SLUGS = {"movies": "movie", "series": "series", "programs": "program", "arabic_movies": "arabic_movie",
         "arabic_series": "arabic_series", "plays": "play", "short_movies": "short_movie"}
CTYPES = {"mp4": "video/mp4", "mp3": "audio/mpeg", "ts": "video/mp2t", "m3u8": "application/vnd.apple.mpegurl"}
WEB = {"index.html": '<html><head><title>Web Portal</title></head><body><h1>Web Portal</h1>'
                     '<p><a id="local" href="/web/about.html">About this service</a></p>'
                     '<p><a id="external" href="http://example.org/">example.org</a></p></body></html>',
       "about.html": '<html><head><title>About</title></head><body><h1>About</h1>'
                     '<p><a href="/web/index.html">Back</a></p></body></html>'}
LOCK = threading.Lock()
CUR = threading.local()  # the user of the request being served (vm reads it)
TOKENS, REQUESTS = {}, []
# .mp3 streams: 3 s of silent MPEG-1 Layer III frames (128 kb/s, 44.1 kHz, 417 bytes each), so players can play them
MP3 = (b"\xff\xfb\x90\x64" + bytes(413)) * 116


def load(path):
    d = json.load(open(path, encoding="utf-8"))
    for b in d.pop("vod_bulk", []):
        for n in range(1, b["count"] + 1):
            m = {k: v for k, v in b.items() if k not in ("first_id", "count", "year")}
            m.update(id=b["first_id"] + n - 1, display_name=b["display_name"] % n, views=n,
                     release_date=str(datetime.date(b["year"], 1, 1) + datetime.timedelta(days=5 * n)))
            d["vod"].append(m)
    d["users"] = {u["username"]: u for u in d["users"]}
    return d


def day(offset, fmt="%Y-%m-%d"):
    return (datetime.datetime.now() + datetime.timedelta(days=offset)).strftime(fmt)


def png(name, w=64, h=64):
    r, g, b = hashlib.md5(name.encode()).digest()[:3]
    chunk = lambda t, c: struct.pack(">I", len(c)) + t + c + struct.pack(">I", zlib.crc32(t + c) & 0xffffffff)
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress((b"\0" + bytes((r, g, b)) * w) * h)) + chunk(b"IEND", b""))


def paged(items, q):
    p, lim = max(1, int(q.get("page") or 1)), max(1, int(q.get("limit") or 30))
    return items[(p - 1) * lim:p * lim], {"total_count": len(items), "total_pages": -(-len(items) // lim),
                                          "current_page": p, "limit": lim}


# ---- VOD helpers ----
def media(mid):
    return next((m for m in D["vod"] if m["id"] == mid), None)


def vm(m):
    r = {k: v for k, v in m.items() if k not in ("genres", "views", "seasons")}
    r.update(photo_url="{base}images/vod_%d.png" % m["id"], trailer_url="{base}streams/trailer_%d.mp4" % m["id"],
             imdb_url="http://example.org/title/%d" % m["id"])
    if "seasons" in m:
        r["seasons"] = [{"id": s["id"], "type": "season", "show_id": m["id"], "display_name": s["display_name"],
                         "photo_url": "{base}images/season_%d.png" % s["id"], "created_at": m["created_at"]}
                        for s in m["seasons"]]
    elif unlocked(m):
        r["media_url"] = "{base}streams/vod_%d.mp4" % m["id"]
    return r


def unlocked(m):
    # billing: the stream of a priced item (or of a priced series' episodes) only once rented
    return not m.get("price") or m["id"] in CUR.user["rented"]


def of_type(slug):
    if slug not in SLUGS:
        raise LookupError
    return [m for m in D["vod"] if m["type"] == SLUGS[slug]]


def user_list(u, key, slug):
    ids = {m["id"] for m in of_type(slug)}
    return [vm(media(i)) for i in u[key] if i in ids]


def vod_lists(u, q, slug):
    items = of_type(slug)
    top = lambda key: [vm(m) for m in sorted(items, key=lambda m: m[key], reverse=True)[:10]]
    genres = [dict(g, status="active", **{slug: [vm(m) for m in items if g["id"] in m["genres"]][:10]})
              for g in D["vod_genres"] if any(g["id"] in m["genres"] for m in items)]
    return 200, {"rented": user_list(u, "rented", slug)[:10], "recent": user_list(u, "recent", slug)[:10],
                 "recently_added": top("created_at"), "most_watched": top("views"), "genres": genres}


def in_genre(slug, genre):
    return sorted((m for m in of_type(slug) if int(genre) in m["genres"]),
                  key=lambda m: (m["release_date"], m["id"]), reverse=True)


def by_genre(u, q, slug, genre):
    items, years = in_genre(slug, genre), {}
    for m in items:
        years.setdefault(int(m["release_date"][:4]), []).append(vm(m))
    return 200, [{"year": y, "items": v[:10]} for y, v in sorted(years.items(), reverse=True)]


def by_year(u, q, slug, genre, year):
    data, pag = paged([vm(m) for m in in_genre(slug, genre) if m["release_date"][:4] == year], q)
    return 200, {"data": data, "pagination": pag}


def rented(u, q, slug):
    return 200, paged(user_list(u, "rented", slug), q)[0]


def related(u, q, slug, mid):
    m = media(int(mid))
    if not m:
        return 404, {"error": "not found"}
    return 200, {"data": [vm(o) for o in D["vod"] if o["type"] == m["type"] and o["id"] != m["id"]
                          and set(o["genres"]) & set(m["genres"])][:10]}


def search(u, q):
    text = (q.get("q") or "").strip().lower()
    return 200, {slug: [vm(m) for m in of_type(slug) if text and text in m["display_name"].lower()] for slug in SLUGS}


def episodes(u, q, sid):
    for m in D["vod"]:
        for s in m.get("seasons", []):
            if s["id"] == int(sid):
                return 200, [{"id": s["id"] * 100 + n, "type": "episode", "season_id": s["id"],
                              "display_name": "%s - %d" % (s["display_name"], n), "duration": m["duration"],
                              "photo_url": "{base}images/episode_%d.png" % (s["id"] * 100 + n),
                              **({"media_url": "{base}streams/episode_%d.mp4" % (s["id"] * 100 + n)} if unlocked(m) else {}),
                              "created_at": m["created_at"]} for n in range(1, s["episodes"] + 1)]
    return 404, {"error": "not found"}


def refresh(u, q, mid):
    m = media(int(mid))
    return (200, vm(m)) if m else (404, {"error": "not found"})


def unpaid():
    return 402, {"error": "unpaid", "message": "Payment required"}


def buy_media(u, q, mid):
    m = media(int(mid))
    if not m:
        return 404, {"error": "not found"}
    return unpaid()


def featured(u, q):
    return 200, {"featured": [{"id": f["id"], "order": f["order"], "source_type": media(f["media"])["type"],
                               "photo_url": "{base}images/vod_%d.png" % f["media"], "source": vm(media(f["media"])),
                               **{"poster_" + r: "{base}images/featured_%d_%s.png" % (f["id"], r)
                                  for r in ("3_2", "4_3", "16_9", "16_10", "17_10")}}
                              for f in sorted(D["vod_featured"], key=lambda f: f["order"])]}


# ---- app calls ----
def auth(u, q, form):
    user = D["users"].get(form.get("username", ""))
    if not user or user["password"] != form.get("password"):
        return 401, {"error": "login failed"}
    token = secrets.token_hex(16)
    with LOCK:
        TOKENS[token] = user["username"]
    return 200, {"token": token, "user": {"username": user["username"], "name": user["name"]}}


def menu(u, q):
    return 200, [dict(i, bg="{base}images/menu_%s.png" % i["type"],
                      **{"poster_" + r: "{base}images/menu_%s_%s.png" % (i["type"], r)
                         for r in ("3_2", "4_3", "16_9", "16_10", "17_10")})
                 for i in sorted(D["menu"], key=lambda i: i["order"])]


def channels(u, q):
    return 200, [{k: v for k, v in c.items() if k != "epg"} for c in D["channels"]]


def epg(u, q):
    now = int(time.time() * 1000)
    out = []
    for c in D["channels"]:
        t, events, i = now - now % 3600000 - 3 * 3600000, [], 0
        while t < now + 21 * 3600000:
            name, minutes = c["epg"][i % len(c["epg"])]
            events.append({"name": name, "start": t, "end": t + minutes * 60000})
            t, i = t + minutes * 60000, i + 1
        out.append({"name": c["display_name_en"], "image_url": c["photo_url"], "events": events})
    return 200, out


def songs(u, q, sid):
    s = next((s for s in D["singers"] if s["id"] == int(sid)), None)
    if not s:
        return 404, {"error": "not found"}
    return 200, [{"id": i, "display_name_en": en, "display_name_ar": ar, "media_url": "{base}streams/song_%d.mp3" % i}
                 for i, en, ar in s["songs"]]


def video(v, u):
    return dict(v, photo_url="{base}images/video_%d.png" % v["id"], media_url="{base}streams/video_%d.mp4" % v["id"],
                trailer_url="{base}streams/video_trailer_%d.mp4" % v["id"], purchased=v["id"] in u["library"])


def groups(u, q):
    d = q.get("dir") or ""
    return 200, [{"type": "node" if any(o["dir"].startswith(g["dir"] + "/") for o in D["video_groups"]) else "leaf",
                  "name": g["name"], "dir": g["dir"]} for g in D["video_groups"] if g["dir"].rsplit("/", 1)[0] == d]


def buy_video(u, q, vid):
    v = next((v for v in D["videos"] if v["id"] == int(vid)), None)
    if not v:
        return 404, {"error": "not found"}
    return unpaid()


def subscriptions(u, q, key):
    subs = [dict(display_name_en=s["display_name_en"], display_name_ar=s["display_name_ar"], amount=s["amount"],
                 start_date=day(s["start_days"]), expiry_date=day(s["start_days"] + s["days"]))
            for s in u["subscriptions"]]
    today = day(0)
    subs = [s for s in subs if (s["expiry_date"] >= today) == (key == "current")]
    return 200, {"data": sorted(subs, key=lambda s: s["start_date"], reverse=True)}


def activity(u, q, form):
    with LOCK:
        u.setdefault("activity", []).append(dict(form, at=int(time.time() * 1000)))
        if form.get("activity") == "open" and form.get("source") == "vod" and media(int(form.get("id", 0))):
            u["recent"] = [int(form["id"])] + [i for i in u["recent"] if i != int(form["id"])]
    return 200, {"status": "ok"}


def weather(u, q):
    city = next((c for c in D["weather"] if c.lower() == (q.get("q") or "").strip().lower()), None)
    if not city:
        return 404, {"cod": "404", "message": "city not found"}
    w = D["weather"][city]
    return 200, {"name": city, "main": {"temp": w["temp"]}, "weather": [{"icon": w["icon"]}]}


T = r"(?P<slug>\w+)"
ROUTES = [(m, re.compile(p + "$"), f) for m, p, f in [
    ("POST", "auth", auth), ("GET", "menu", menu), ("GET", "channels", channels), ("GET", "epg", epg),
    ("GET", "radio", lambda u, q: (200, D["radio"])),
    ("GET", "singers", lambda u, q: (200, [{k: v for k, v in s.items() if k != "songs"} for s in D["singers"]])),
    ("GET", r"singers/(?P<sid>\d+)/songs", songs),
    ("GET", "videos/groups", groups),
    ("GET", "videos", lambda u, q: (200, [video(v, u) for v in D["videos"] if v["dir"] == (q.get("dir") or "")])),
    ("POST", r"videos/(?P<vid>\d+)/purchase", buy_video),
    ("GET", "library", lambda u, q: (200, [video(v, u) for v in D["videos"] if v["id"] in u["library"]])),
    ("GET", "me", lambda u, q: (200, {"user": {"username": u["username"], "name": u["name"], "balance": u["balance"]}})),
    ("GET", "subscriptions/(?P<key>current|history)", subscriptions),
    ("GET", "payments", lambda u, q: (200, {"data": [{"id": p["id"], "amount": p["amount"],
                                                       "created_at": day(-p["days_ago"], "%Y-%m-%d %H:%M:%S")}
                                                      for p in sorted(u["payments"], key=lambda p: p["days_ago"])]})),
    ("POST", "activity", activity), ("GET", "weather", weather),
    ("GET", "forex", lambda u, q: (200, D["forex"])),
    ("GET", "news", lambda u, q: (200, [{"title": n["title"], "pubDate": email.utils.formatdate(
        time.time() - n["minutes_ago"] * 60, usegmt=True)} for n in D["news"]])),
    ("GET", "vod/featured", featured), ("GET", "vod/search", search),
    ("GET", r"vod/seasons/(?P<sid>\d+)/episodes", episodes),
    ("GET", r"vod/media/(?P<mid>\d+)", refresh), ("POST", r"vod/media/(?P<mid>\d+)/purchase", buy_media),
    ("GET", "vod/%s/lists" % T, vod_lists), ("GET", r"vod/%s/genres/(?P<genre>\d+)/years" % T, by_genre),
    ("GET", r"vod/%s/genres/(?P<genre>\d+)/years/(?P<year>\d+)" % T, by_year),
    ("GET", "vod/%s/rented" % T, rented), ("GET", r"vod/%s/(?P<mid>\d+)/related" % T, related)]]


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        self.serve("GET")

    def do_HEAD(self):
        self.serve("GET")

    def do_POST(self):
        self.serve("POST")

    def log_message(self, *args):
        pass

    def send(self, status, body, ctype="application/json; charset=utf-8"):
        if not isinstance(body, bytes):
            base = "http://%s/" % self.headers.get("Host", "127.0.0.1:%d" % ARGS.port)
            body = json.dumps(body, ensure_ascii=False).replace("{base}", base).encode()
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(body)

    def serve(self, method):
        url = urlsplit(self.path)
        path, q = url.path.strip("/"), {k: v[-1] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        if path != "_requests":
            with LOCK:
                REQUESTS.append(self.path)
        raw = self.rfile.read(int(self.headers.get("Content-Length") or 0)).decode() if method == "POST" else ""
        if raw.startswith("{"):
            form = json.loads(raw)
        else:
            form = {k: v[-1] for k, v in parse_qs(raw, keep_blank_values=True).items()}
        head, _, name = path.partition("/")
        if path == "_requests":
            return self.send(200, list(REQUESTS))
        if path == "update.json":
            return self.send(200, {"android": {"min_allowed_version": ARGS.min_version,
                                               "latest_version": max(ARGS.min_version, D["update"]["latest_version"]),
                                               "latest_version_url": D["update"]["latest_version_url"]}})
        if head == "images" and name.endswith(".png") and "/" not in name:
            return self.send(200, png(name), "image/png")
        if head == "streams" and name and "/" not in name:
            return self.send(200, MP3 if name.endswith(".mp3") else b"\0\0\0\x18ftypmp42stand-in " + name.encode(),
                             CTYPES.get(name.rsplit(".", 1)[-1], "application/octet-stream"))
        if head == "web" and name in WEB:
            return self.send(200, WEB[name].encode(), "text/html; charset=utf-8")
        for m, rx, fn in ROUTES:
            match = rx.match(path)
            if not match:
                continue
            if m != method:
                return self.send(405, {"error": "method not allowed"})
            auth_header = self.headers.get("Authorization", "")
            user = D["users"].get(TOKENS.get(auth_header[7:])) if auth_header.startswith("Bearer ") else None
            if not user and fn is not auth:
                return self.send(401, {"error": "unauthorized"})
            try:
                CUR.user = user
                return self.send(*fn(user, q, *([form] if fn in (auth, activity) else []), **match.groupdict()))
            except LookupError:
                return self.send(404, {"error": "not found"})
            except ValueError:
                return self.send(400, {"error": "bad request"})
        self.send(404, {"error": "not found"})


if __name__ == "__main__":
    ap = argparse.ArgumentParser(description="Backend stand-in for the app")
    ap.add_argument("--port", type=int, default=8077)
    ap.add_argument("--min-version", type=int, default=1, help="min_allowed_version in update.json")
    ap.add_argument("--data", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json"))
    ARGS = ap.parse_args()
    D = load(ARGS.data)
    server = ThreadingHTTPServer(("127.0.0.1", ARGS.port), Handler)
    print("backend stand-in ready on http://127.0.0.1:%d/" % ARGS.port, flush=True)
    server.serve_forever()
