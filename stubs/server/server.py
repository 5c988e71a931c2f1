# Stand-in for the app's HTTP servers (municipality, reports, waste dictionary, FUA, Junker, locator, news): one local HTTPS server.
"""Answers every route the app's Retrofit interfaces call, from the JSON files in data/.

Usage: python3 stubs/server/server.py [--port 8443] [--dir target/standin] [--host 127.0.0.1]
Port 0 picks a free port. The chosen port is written to DIR/port once the server listens.
DIR also holds cert.pem, key.pem and truststore.p12 (password "standin"), made at first start,
and received.jsonl, every report the server accepted since it started.
"""
import argparse
import json
import math
import os
import re
import secrets
import signal
import ssl
import subprocess
import sys
import threading
import time
import unicodedata
from datetime import date, datetime, timedelta
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from pathlib import Path
from urllib.parse import parse_qs, unquote, urlsplit

HERE = Path(__file__).resolve().parent
STOREPASS = "standin"
S, N, B, L, D, NUL = str, (int, float), bool, list, dict, type(None)


class Reject(Exception):
    def __init__(self, status, payload):
        super().__init__(status)
        self.status, self.payload = status, payload


def load(name):
    with open(HERE / "data" / name, encoding="utf-8") as f:
        return json.load(f)


CONF = load("standin.json")
CITIES = load("cities.json")["cities"]
SERVICES = load("services.json")["services"]
GEO = load("geo.json")["items"]
DICTIONARY = load("dictionary.json")["items"]
REPORT_TYPES = load("reports.json")["types"]
PRODUCTS = load("products.json")
NEWS = load("news.json")

lock = threading.Lock()
locator_tokens, news_tokens = {}, {}
received = []
received_file = None


# ---- helpers -------------------------------------------------------------------------------------

def check(body, required, optional=(), err=None):
    """Every key of required must be present with its type; keys of optional may be absent."""
    if not isinstance(body, dict):
        raise Reject(400, err("body is not a JSON object"))
    for key, kind in list(required.items()) + list(dict(optional).items()):
        if key not in body:
            if key in required:
                raise Reject(400, err("missing field: " + key))
            continue
        value, kinds = body[key], kind if isinstance(kind, tuple) else (kind,)
        if not isinstance(value, kinds) or (isinstance(value, bool) and B not in kinds):
            raise Reject(400, err("wrong type: " + key))
    return body


def envelope(code, message):
    return {"codice": code, "messaggio": message}


def plain_error(text):
    return {"error": text}


def city_by_name(name, societa=None):
    for c in CITIES:
        if c["comune"].lower() == (name or "").strip().lower():
            if societa is None or c["societa"].lower() == societa.strip().lower():
                return c
    return None


def full_via(street):
    return street["tipo"] + " " + street["nome"]


def slug(name):
    s = unicodedata.normalize("NFD", name)
    s = "".join(ch for ch in s if not unicodedata.combining(ch) and ch != "'")
    return s.replace(" ", "-").lower()


def metres(lat1, lng1, lat2, lng2):
    p1, p2 = math.radians(lat1), math.radians(lat2)
    a = math.sin((p2 - p1) / 2) ** 2 + math.cos(p1) * math.cos(p2) * math.sin(math.radians(lng2 - lng1) / 2) ** 2
    return 2 * 6371000 * math.asin(math.sqrt(a))


def to_float(text, err, name):
    try:
        return float(text)
    except (TypeError, ValueError):
        raise Reject(400, err("not a number: " + name))


def house_number(num):
    m = re.match(r"\s*(\d+)\s*/?\s*(.*)", num)
    return (int(m.group(1)), m.group(2).strip()) if m else (None, num)


def frequency(days, today):
    """368 bits as CityService reads them: bit 367 - k is today + k; 92 hex digits."""
    bits = ["0"] * 368
    for k in range(368):
        if (today + timedelta(days=k)).isoweekday() in days:
            bits[367 - k] = "1"
    return format(int("".join(bits), 2), "092x")


def argb(hex_colour):
    value = 0xFF000000 | int(hex_colour.lstrip("#"), 16)
    return value - (1 << 32)


def remember(route, body):
    entry = {"route": route, "time": datetime.now().isoformat(timespec="seconds"), "body": body}
    with lock:
        received.append(entry)
        if received_file:
            with open(received_file, "a", encoding="utf-8") as f:
                f.write(json.dumps(entry) + "\n")
    return len(received)


# ---- municipality (/puliamo/) --------------------------------------------------------------------

def city_info(c):
    kinds = {}
    for s in SERVICES:
        if s["comune"] == c["comune"]:
            kinds.setdefault(s["oggetto"], s["tipoRaccolta"])
    return {"comune": c["comune"], "stato": c["stato"], "societa": c["societa"], "lingue": c["lingue"],
            "pubblicato": c["pubblicato"], "stradario": c["stradario"], "ingombranti": c["ingombranti"],
            "raccolteLavaggio": c["raccolteLavaggio"],
            "tipiServizio": [{"servizio": k, "tipoRaccolta": v} for k, v in kinds.items()]}


def city_list(h, m, q, body):
    check(body, {"token": S}, err=lambda t: envelope("01", t))
    return 200, dict(envelope("00", "OK"), risultato=[city_info(c) for c in CITIES])


def street_directory(h, m, q, body):
    check(body, {"token": S}, err=lambda t: envelope("01", t))
    c = city_by_name(unquote(m["city"]))
    if c is None:
        return 404, envelope("02", "comune sconosciuto")
    text = " ".join(unquote(m["street"]).split()).lower()
    found = []
    for st in c["streets"]:
        if text and text in full_via(st).lower():
            for num, lat, lng in st["civici"]:
                found.append({"codComune": c["istat"], "latitudine": lat, "longitudine": lng, "numCivico": num,
                              "segnalazione": st.get("segnalazione"), "nomeVia": st["nome"],
                              "via": full_via(st), "viario": st["viario"]})
    return 200, dict(envelope("00", "OK" if found else "nessuna via trovata"), risultato=found)


def environmental_services(h, m, q, body):
    err = lambda t: envelope("01", t)
    check(body, {"token": S, "lingua": (S, NUL), "societa": S, "comune": S, "indirizzo": S, "civico": S,
                 "latitudine": S, "longitudine": S}, {"tipoServizio": (S, NUL)}, err)
    c = city_by_name(body["comune"], body["societa"])
    if c is None:
        return 404, envelope("02", "comune non servito")
    street = " ".join(body["indirizzo"].split()).lower()
    number, _ = house_number(body["civico"])
    today = date.today()
    result = []
    for s in SERVICES:
        if s["comune"] != c["comune"]:
            continue
        if s.get("vie") and street not in [v.lower() for v in s["vie"]]:
            continue
        if s.get("civici") and (number is None or ("pari" if number % 2 == 0 else "dispari") != s["civici"]):
            continue
        if body.get("tipoServizio") and body["tipoServizio"].lower() != s["oggetto"].lower():
            continue
        result.append({"civico": body["civico"], "comune": c["comune"], "colore": s["colore"],
                       "data": today.strftime("%Y%m%d"), "frequenza": frequency(s["giorni"], today),
                       "icona": s["icona"], "idGeotiem": None, "indirizzo": body["indirizzo"],
                       "oggetto": s["oggetto"], "ora": s["ora"], "societa": c["societa"]})
    return 200, dict(envelope("00", "OK"), risultato=result)


def georeferenced(h, m, q, body):
    err = lambda t: envelope("01", t)
    check(body, {"token": S, "societa": S, "comune": S, "latitudine": S, "longitudine": S, "num": S}, err=err)
    lat, lng = to_float(body["latitudine"], err, "latitudine"), to_float(body["longitudine"], err, "longitudine")
    try:
        num = int(body["num"])
    except ValueError:
        raise Reject(400, err("not a number: num"))
    c = city_by_name(body["comune"], body["societa"])
    if c is None:
        return 404, envelope("02", "comune non servito")
    near = sorted(((metres(lat, lng, g["lat"], g["lng"]), g) for g in GEO if g["comune"] == c["comune"]),
                  key=lambda x: x[0])
    per_type, result = {}, []
    for dist, g in near:
        if dist > CONF["geoMaxKm"] * 1000 or per_type.get(g["tipo"], 0) >= num:
            continue
        per_type[g["tipo"]] = per_type.get(g["tipo"], 0) + 1
        result.append({"colore": g["colore"], "icona": g["icona"], "indirizzo": g.get("indirizzo"),
                       "latitudine": str(g["lat"]), "longitudine": str(g["lng"]), "nome": g["nome"],
                       "note": g.get("note"), "tipoGeolocalizzato": g["tipo"]})
    return 200, dict(envelope("00", "OK"), risultato=result)


# ---- reports (/o/Puliamo/puliamo.svg/v1.0/) ------------------------------------------------------

def types_for(comune, tipo):
    return [t for t in REPORT_TYPES if t["tipo"] == tipo
            and (t["comuni"] is None or comune.lower() in [x.lower() for x in t["comuni"]])]


def report_types(h, m, q, body):
    check(body, {"comune": S, "target": S, "tipo": S}, {"token": (S, NUL)}, lambda t: envelope("01", t))
    return 200, [{"anagrafica": t["anagrafica"], "codServizio": t["codServizio"], "descServizio": t["descServizio"]}
                 for t in types_for(body["comune"], body["tipo"])]


def environment_report(h, m, q, body):
    fields = {k: S for k in ("codServizio", "cognome", "comune", "email", "indirizzo", "nome", "note",
                             "privacy", "societa", "target", "tipo")}
    check(body, dict(fields, latitudine=N, longitudine=N), {"foto": (S, NUL), "token": (S, NUL)},
          lambda t: envelope("01", t))
    if city_by_name(body["comune"], body["societa"]) is None:
        return 200, envelope("02", "comune non servito")
    kind = [t for t in types_for(body["comune"], body["tipo"]) if t["codServizio"] == body["codServizio"]]
    if not kind:
        return 200, envelope("03", "servizio sconosciuto")
    if body["privacy"] != "1":
        return 200, envelope("04", "consenso privacy mancante")
    for a in kind[0]["anagrafica"]:
        if a["exists"] and a["obbligatorio"] and not body.get(a["codCampo"].lower()):
            return 200, envelope("05", "campo obbligatorio: " + a["nomeCampo"])
    return 200, envelope("00", "segnalazione %d registrata" % remember("addSegnalazioneAmbienteApp", body))


def bike_report(h, m, q, body):
    names = ("token", "societa", "comune", "indirizzo", "latitudine", "longitudine", "nome", "cognome",
             "email", "telefono", "privacy", "indicazione", "foto1")
    err = lambda t: envelope("01", t)
    check(body, {k: S for k in names}, err=err)
    to_float(body["latitudine"], err, "latitudine"), to_float(body["longitudine"], err, "longitudine")
    if city_by_name(body["comune"]) is None:
        return 200, envelope("02", "comune non servito")
    if body["privacy"] != "1":
        return 200, envelope("04", "consenso privacy mancante")
    empty = [k for k in ("nome", "cognome", "email", "telefono", "indicazione") if not body[k].strip()]
    if empty:
        return 200, envelope("05", "campo obbligatorio: " + empty[0])
    return 200, envelope("00", "segnalazione %d registrata" % remember("addSegnalazioneBiciclami", body))


# ---- waste dictionary (/o/) ----------------------------------------------------------------------

def dictionary_items(body):
    c = city_by_name(body["comune"], body["societa"])
    if c is None:
        raise Reject(404, envelope("02", "comune non servito"))
    items = [i for i in DICTIONARY if i["comuni"] is None or c["comune"] in i["comuni"]]
    return [{"codImmagine": i["codImmagine"], "colore": i["colore"], "comune": c["comune"], "oggetto": i["oggetto"],
             "societa": c["societa"], "testo": i["testo"], "testo_Link": i.get("testo_Link"),
             "tipoGeolocalizzato": i.get("tipoGeolocalizzato"), "tipoRaccolta": i["tipoRaccolta"],
             "tipoServizio": i.get("tipoServizio"), "url_Link": i.get("url_Link")}
            for i in sorted(items, key=lambda i: i["oggetto"].lower())]


DLB_FIELDS = {"token": S, "lingua": (S, NUL), "comune": S, "societa": S, "latitudine": S, "longitudine": S}


def dictionary_list(h, m, q, body):
    err = lambda t: envelope("01", t)
    check(body, dict(DLB_FIELDS, page=S, size=S), err=err)
    try:
        page, size = int(body["page"]), int(body["size"])
    except ValueError:
        raise Reject(400, err("page and size must be numbers"))
    if page < 1 or size < 1:
        raise Reject(400, err("page and size start at 1"))
    items = dictionary_items(body)
    pages = math.ceil(len(items) / size)
    return 200, dict(envelope("00", "OK"), risultatoList=items[(page - 1) * size:page * size],
                     first=str(page == 1).lower(), last=str(page >= pages).lower(), size=str(size),
                     totalElements=str(len(items)), totalPages=str(pages))


def dictionary_search(h, m, q, body):
    err = lambda t: envelope("01", t)
    check(body, DLB_FIELDS, err=err)
    text = " ".join(unquote(m["text"]).split()).lower()
    hits = [i for i in dictionary_items(body) if text in i["oggetto"].lower()]
    hits.sort(key=lambda i: not i["oggetto"].lower().startswith(text))
    return 200, dict(envelope("00", "OK" if hits else "nessun risultato"), risultato=hits)


# ---- FUA (/FuaServicesWeb/fua.svc/) --------------------------------------------------------------

def fua_error(text):
    return {"codEsito": "KO", "descEsito": text, "httpCode": 400}


def fua_cities(h, m, q, body):
    check(body, {"azienda": S}, err=fua_error)
    return 200, [{"codComune": c["istat"], "descComune": c["comune"]} for c in CITIES
                 if c["societa"].lower() == body["azienda"].strip().lower()]


def fua_report(h, m, q, body):
    names = ("codComune", "codTarget", "codTipoRichiesta", "codServizio", "email", "nome", "cognome", "note")
    check(body, dict({k: S for k in names}, allegati=L), err=fua_error)
    for a in body["allegati"]:
        check(a, {"nome": S, "allegato": S, "contentType": S}, err=fua_error)
    if body["codComune"] not in [c["istat"] for c in CITIES]:
        raise Reject(400, fua_error("codComune sconosciuto"))
    n = remember("addSegnalazione", body)
    return 200, {"codEsito": "OK", "descEsito": "richiesta %d registrata" % n, "httpCode": 200}


# ---- Junker (/junker/) ---------------------------------------------------------------------------

APP_INFO = {"platform": S, "platformVersion": (S, NUL), "deviceUid": S, "istat": S, "lang": S}


def valid_barcode(code):
    if not code.isdigit() or len(code) not in (8, 12, 13):
        return False
    digits = [int(d) for d in code.zfill(13)]
    return sum(d * (3 if i % 2 else 1) for i, d in enumerate(digits[:12])) * 9 % 10 == digits[12]


def no_product(barcode, kind):
    return {"barcode": barcode, "brand": None, "desc": None, "image_url": None, "parts": None,
            "response_type": kind, "vBins": None}


def junker_product(h, m, q, body):
    check(body, {"appInfo": D, "barcode": S}, err=plain_error)
    check(body["appInfo"], APP_INFO, err=plain_error)
    code = body["barcode"].strip()
    if not valid_barcode(code):
        return 400, no_product(code, PRODUCTS["responseTypes"]["notValid"])
    product = next((p for p in PRODUCTS["products"] if p["barcode"] == code), None)
    if product is None:
        return 404, no_product(code, PRODUCTS["responseTypes"]["notFound"])
    bins = {b["id"]: b for b in PRODUCTS["bins"]}
    used = sorted({i for p in product["parts"] for i in p["vBinId"] if i in bins})
    complete = bool(product["parts"]) and all(any(i in bins for i in p["vBinId"]) for p in product["parts"])
    return 200, {"barcode": code, "brand": product["brand"], "desc": product["desc"],
                 "image_url": product.get("image_url"),
                 "parts": [{"category": p.get("category"), "categoryId": p.get("categoryId"), "desc": p["desc"],
                            "material": p["material"], "materialCode": p.get("materialCode"),
                            "materialId": p.get("materialId"), "vBinId": p["vBinId"]} for p in product["parts"]],
                 "response_type": PRODUCTS["responseTypes"]["complete" if complete else "incomplete"],
                 "vBins": [{"color": argb(bins[i]["color"]) if bins[i].get("color") else None,
                            "desc": bins[i]["desc"], "iconId": bins[i]["iconId"], "id": i} for i in used]}


def junker_report(h, m, q, body):
    check(body, {"appInfo": D, "barcode": S, "message": (S, NUL), "photo": (S, NUL)}, err=plain_error)
    check(body["appInfo"], APP_INFO, err=plain_error)
    if not body["barcode"].strip():
        raise Reject(400, plain_error("empty barcode"))
    remember("a2a_error_report", body)
    return 204, None


# ---- locator (/geo/rest/) ------------------------------------------------------------------------

def locator_login(h, m, q, body):
    check(body, {"type": S, "username": S, "password": S}, {"timeout": (int, NUL)}, plain_error)
    cred = CONF["locator"]
    if body["type"] != "login" or body["username"] != cred["username"] or body["password"] != cred["password"]:
        return 401, {"error": "invalid credentials"}
    token = secrets.token_hex(16)
    with lock:
        locator_tokens[token] = time.time() + 60 * (body.get("timeout") or 60)
    return 200, {"token": token}


def reverse_geocode(h, m, q, body):
    def code(n):
        return {"codiceComune": str(n), "elencoCivici": []}
    if not isinstance(body, dict):
        raise Reject(400, {"error": "body is not a JSON object"})
    with lock:
        alive = locator_tokens.get(body.get("token"), 0) > time.time()
    if not alive:
        return 200, code(-300)
    if body.get("epsg") != 4326:
        return 200, code(-100)
    if not isinstance(body.get("sistemaChiamante"), str) or not body["sistemaChiamante"]:
        return 200, code(-400)
    try:
        lng, lat = (float(x) for x in str(body.get("coordPair")).split(","))
    except ValueError:
        return 200, code(-400)
    limit = body.get("maxDistance") if isinstance(body.get("maxDistance"), int) else 100
    only = body.get("filtroComune")
    near = []
    for c in CITIES:
        if only and only not in (c["istat"], c["comune"]):
            continue
        for st in c["streets"]:
            for num, clat, clng in st["civici"]:
                d = metres(lat, lng, clat, clng)
                if d <= limit:
                    near.append((d, c, st, num))
    near.sort(key=lambda x: x[0])
    civici = []
    for _, c, st, num in near:
        n, barrato = house_number(num)
        civici.append({"idCivico": "%d-%s" % (st["viario"], num), "numeroCivico": n, "barrato": barrato,
                       "codiceComuneCivico": c["istat"], "cdViarioCivico": str(st["viario"]),
                       "viarioCivico": str(st["viario"]), "tipoViaCivico": st["tipo"], "dscViaCivico": st["nome"]})
    if not near:
        return 200, {"elencoCivici": []}
    _, c, st, num = near[0]
    return 200, dict(civici[0], origine="stradario", codiceComune=c["istat"], localita=c["comune"],
                     descrizioneComune=c["comune"], tipoVia=st["tipo"], indirizzo=full_via(st) + " " + num,
                     descrizioneVia=full_via(st), cdViario=str(st["viario"]), viario=str(st["viario"]), cap=c["cap"],
                     elencoCivici=civici if body.get("elencoCivici", True) else [])


# ---- news (/api/app-puliamo/) --------------------------------------------------------------------

def news_auth(h, m, q, body):
    check(body, {"client_id": S}, err=plain_error)
    if not body["client_id"].strip():
        return 401, {"error": "empty client_id"}
    token = secrets.token_hex(16)
    with lock:
        news_tokens[token] = time.time() + CONF["newsTokenSeconds"]
    return 200, {"token": token}


def news_guard(h):
    with lock:
        if news_tokens.get(h.headers.get("x-app-puliamo-token"), 0) <= time.time():
            raise Reject(401, {"error": "missing, unknown or expired x-app-puliamo-token"})


def news_city_filter(q):
    wanted = q.get("city", [None])[0]
    if wanted is None:
        return None
    c = next((c for c in CITIES if c["newsId"] == wanted), None)
    if c is None:
        raise Reject(404, {"error": "unknown city"})
    return c["comune"]


def news_cities(h, m, q, body):
    news_guard(h)
    return 200, [{"id": c["newsId"], "title": c["comune"], "slug": slug(c["comune"])} for c in CITIES]


def notifications(h, m, q, body):
    news_guard(h)
    city = news_city_filter(q)
    items = [n for n in NEWS["notifications"] if city is None or city in n["comuni"]]
    return 200, [{"id": n["id"], "uuid": n["uuid"], "title": n["title"], "type": n["type"], "date": n["date"],
                  "services": n["services"]} for n in sorted(items, key=lambda n: n["date"], reverse=True)]


def notification_detail(h, m, q, body):
    news_guard(h)
    wanted = q.get("id", [""])[0]
    n = next((n for n in NEWS["notifications"] if n["id"] == wanted), None)
    if n is None:
        return 404, {"error": "unknown notification"}
    return 200, {"id": n["id"], "title": n["title"], "description": n["description"], "url": n["url"],
                 "date": n["date"]}


def last_articles(h, m, q, body):
    news_guard(h)
    city = news_city_filter(q)
    items = [a for a in NEWS["articles"] if city is None or city in a["comuni"]]
    return 200, [{"id": a["id"], "type": a["type"], "title": a["title"], "url": a["url"], "services": a["services"],
                  "date": a["date"]} for a in sorted(items, key=lambda a: a["date"], reverse=True)]


# ---- the stand-in's own routes (/standin/) -------------------------------------------------------

def own_received(h, m, q, body):
    route = q.get("route", [None])[0]
    with lock:
        return 200, [e for e in received if route is None or e["route"] == route]


def own_expire(h, m, q, body):
    with lock:
        for tokens in (locator_tokens, news_tokens):
            for t in tokens:
                tokens[t] = 0
    return 204, None


PREFIXES = {"pul": "/puliamo/", "seg": "/o/Puliamo/puliamo.svg/v1.0/", "dlb": "/o/puliamo/services/puliamo/dovelobutto/v1.0/",
            "fua": "/FuaServicesWeb/fua.svc/", "jun": "/junker/", "geo": "/geo/rest/", "news": "/api/app-puliamo/",
            "own": "/standin/"}
ROUTES = [(verb, re.compile(re.escape(PREFIXES[p]) + path), fn) for verb, p, path, fn in [
    ("POST", "pul", "comunisocieta/list", city_list),
    ("POST", "pul", "stradario/(?P<city>[^/]+)/(?P<street>[^/]+)", street_directory),
    ("POST", "pul", "servizi/ambientali", environmental_services),
    ("POST", "pul", "servizi/georeferenziati", georeferenced),
    ("POST", "seg", "elencoServiziPuliamo", report_types),
    ("POST", "seg", "addSegnalazioneAmbienteApp", environment_report),
    ("POST", "seg", "addSegnalazioneBiciclami", bike_report),
    ("POST", "dlb", "list-app", dictionary_list),
    ("POST", "dlb", "web/oggetto-app/(?P<text>[^/]*)", dictionary_search),
    ("POST", "fua", "elencoComuni", fua_cities),
    ("POST", "fua", "addSegnalazione", fua_report),
    ("POST", "jun", "a2a_product", junker_product),
    ("POST", "jun", "a2a_error_report", junker_report),
    ("POST", "geo", "AddressLocator/login", locator_login),
    ("POST", "geo", "ReverseGeocode/reverseGeocode", reverse_geocode),
    ("POST", "news", "auth", news_auth),
    ("GET", "news", "city", news_cities),
    ("GET", "news", "notifications", notifications),
    ("GET", "news", "notification-detail", notification_detail),
    ("GET", "news", "last-articles", last_articles),
    ("GET", "own", "received", own_received),
    ("POST", "own", "expire-tokens", own_expire),
]]


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    server_version = "standin"

    def do_GET(self):
        self.dispatch("GET")

    def do_POST(self):
        self.dispatch("POST")

    def dispatch(self, verb):
        url = urlsplit(self.path)
        length = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(length) if length else b""
        match = [(v, rx.fullmatch(url.path), fn) for v, rx, fn in ROUTES if rx.fullmatch(url.path)]
        if not match:
            return self.reply(404, {"error": "no route " + url.path})
        if not any(v == verb for v, _, _ in match):
            return self.reply(405, {"error": verb + " not allowed"})
        _, m, fn = next(x for x in match if x[0] == verb)
        try:
            body = json.loads(raw.decode("utf-8")) if raw else None
        except (UnicodeDecodeError, json.JSONDecodeError):
            return self.reply(400, {"error": "body is not JSON"})
        try:
            status, payload = fn(self, m, parse_qs(url.query), body)
        except Reject as e:
            status, payload = e.status, e.payload
        self.reply(status, payload)

    def reply(self, status, payload):
        data = b"" if payload is None else json.dumps(payload, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        if payload is not None:
            self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


class Server(ThreadingHTTPServer):
    daemon_threads = True

    def handle_error(self, request, client_address):
        error = sys.exc_info()[1]
        if isinstance(error, (ssl.SSLError, ConnectionError)):
            sys.stderr.write("%s: %s\n" % (client_address[0], error))
        else:
            super().handle_error(request, client_address)


def certificate(folder):
    """A self-signed EC certificate for localhost and 127.0.0.1, and a PKCS12 trust store holding it."""
    cert, key, store = folder / "cert.pem", folder / "key.pem", folder / "truststore.p12"
    if not (cert.exists() and key.exists()):
        store.unlink(missing_ok=True)
        subprocess.run(["openssl", "req", "-x509", "-newkey", "ec", "-pkeyopt", "ec_paramgen_curve:prime256v1",
                        "-nodes", "-days", "3650", "-subj", "/CN=localhost", "-keyout", str(key), "-out", str(cert),
                        "-addext", "subjectAltName=DNS:localhost,IP:127.0.0.1"],
                       check=True, stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    if not store.exists():
        java_home = os.environ.get("JAVA_HOME")
        keytool = str(Path(java_home) / "bin" / "keytool") if java_home else "keytool"
        subprocess.run([keytool, "-importcert", "-noprompt", "-alias", "standin", "-file", str(cert),
                        "-keystore", str(store), "-storetype", "PKCS12", "-storepass", STOREPASS],
                       check=True, stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    return cert, key


def main():
    global received_file
    parser = argparse.ArgumentParser(description="Stand-in HTTPS server for the app's routes.")
    parser.add_argument("--port", type=int, default=8443, help="0 picks a free port")
    parser.add_argument("--host", default="127.0.0.1")
    parser.add_argument("--dir", default=str(HERE.parent.parent / "target" / "standin"))
    args = parser.parse_args()
    folder = Path(args.dir).resolve()
    folder.mkdir(parents=True, exist_ok=True)
    port_file = folder / "port"
    port_file.unlink(missing_ok=True)
    cert, key = certificate(folder)
    received_file = folder / "received.jsonl"
    received_file.write_text("")

    context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    context.minimum_version = ssl.TLSVersion.TLSv1_2
    context.set_ciphers("ECDHE+AESGCM:ECDHE+CHACHA20")
    context.load_cert_chain(str(cert), str(key))
    server = Server((args.host, args.port), Handler)
    server.socket = context.wrap_socket(server.socket, server_side=True, do_handshake_on_connect=False)
    port = server.server_address[1]
    (folder / "port.tmp").write_text("%d\n" % port)
    (folder / "port.tmp").replace(port_file)

    def stop(*_):
        threading.Thread(target=server.shutdown).start()
    signal.signal(signal.SIGTERM, stop)
    signal.signal(signal.SIGINT, stop)
    print("stand-in listening on https://%s:%d (dir %s)" % (args.host, port, folder), flush=True)
    try:
        server.serve_forever()
    finally:
        server.server_close()
        port_file.unlink(missing_ok=True)
        print("stand-in stopped", flush=True)


if __name__ == "__main__":
    sys.exit(main())
