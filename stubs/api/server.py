#!/usr/bin/env python3
# Stand-in for the app's REST server, for local runs and tests (Python 3 standard library only).
# It serves the token auth, the user profile and sign-up, social login, password reset, the user's
# farms (with crops), farm forms with their answers and matrix cells, favourites, the content-update
# date, and the content database dump media/volcado.sqlite3 (Room schema version 4).
# All state lives in one SQLite file; a new file is filled from seed.json next to this script.
# Usage: python3 server.py [port] [state-file]   (defaults: 8000, state.sqlite3 next to this script)
import datetime, hashlib, json, os, re, secrets, socket, sqlite3, struct, sys, tempfile, threading, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))

# Copied verbatim from Persistence_Impl.createAllTables: Room checks the schema and the identity hash.
ROOM_SCHEMA = [
    "CREATE TABLE IF NOT EXISTS `catalogos_cultivo` (`id` INTEGER NOT NULL, `nombre` TEXT NOT NULL, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `catalogos_pais` (`id` INTEGER NOT NULL, `nombre` TEXT NOT NULL, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `catalogos_departamento` (`id` INTEGER NOT NULL, `nombre` TEXT NOT NULL, `pais_id` INTEGER NOT NULL, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `catalogos_sexo` (`id` INTEGER NOT NULL, `nombre` TEXT NOT NULL, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `mercado_directorio` (`id` INTEGER NOT NULL, `nombre` TEXT NOT NULL, `descripcion` TEXT NOT NULL, `contacto` TEXT NOT NULL, `telefono` INTEGER NOT NULL, `correo` TEXT NOT NULL, `logo` TEXT NOT NULL, `blob` BLOB, `web` TEXT NOT NULL, `cobertura_id` INTEGER NOT NULL, `pais_id` INTEGER NOT NULL, `es_aliado_estrategico` INTEGER NOT NULL, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `recursos_documento` (`id` INTEGER NOT NULL, `nombre` TEXT NOT NULL, `descripcion` TEXT NOT NULL, `portada` TEXT NOT NULL, `blob` BLOB, `fecha` TEXT NOT NULL, `archivo` TEXT, `enlace` TEXT NOT NULL, `categoria_id` INTEGER NOT NULL, `tematica_id` INTEGER NOT NULL, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `recursos_video` (`id` INTEGER NOT NULL, `nombre` TEXT NOT NULL, `descripcion` TEXT NOT NULL, `video` TEXT, `embed` TEXT, `url` TEXT, `blob` BLOB, `tematica_id` INTEGER NOT NULL, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `recursos_enlace` (`id` INTEGER NOT NULL, `nombre` TEXT NOT NULL, `descripcion` TEXT NOT NULL, `categoria_id` INTEGER NOT NULL, `url` TEXT, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `capacitaciones_guia` (`id` INTEGER NOT NULL, `nombre` TEXT NOT NULL, `descripcion` TEXT NOT NULL, `fecha_guia` TEXT NOT NULL, `portada` TEXT NOT NULL, `blob` BLOB, `orden` INTEGER NOT NULL, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `mercado_cobertura` (`id` INTEGER NOT NULL, `nombre` TEXT NOT NULL, `orden` INTEGER NOT NULL, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `mercado_servicio` (`id` INTEGER NOT NULL, `nombre` TEXT NOT NULL, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `mercado_categoria` (`id` INTEGER NOT NULL, `nombre` TEXT NOT NULL, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `capacitaciones_capituloguia` (`id` INTEGER NOT NULL, `nombre` TEXT NOT NULL, `introduccion` TEXT NOT NULL, `objetivo` TEXT, `foto` TEXT NOT NULL, `blob` BLOB, `orden` INTEGER NOT NULL, `guia_id` INTEGER NOT NULL, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `capacitaciones_temacapituloguia` (`id` INTEGER NOT NULL, `titulo` TEXT NOT NULL, `descripcion` TEXT NOT NULL, `orden` INTEGER NOT NULL, `foto` TEXT NOT NULL, `blob` BLOB, `capitulo_id` INTEGER NOT NULL, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `formularios_formulario` (`id` INTEGER NOT NULL, `nombre` TEXT NOT NULL, `descripcion` TEXT, `autoevaluacion` INTEGER, `indice` INTEGER, `modulo_id` INTEGER NOT NULL, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `recursos_categoriadocumento` (`id` INTEGER NOT NULL, `nombre` TEXT NOT NULL, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `recursos_categoriaenlace` (`id` INTEGER NOT NULL, `nombre` TEXT NOT NULL, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `recursos_tematica` (`id` INTEGER NOT NULL, `nombre` TEXT NOT NULL, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `capacitaciones_fototema` (`id` INTEGER NOT NULL, `titulo` TEXT NOT NULL, `foto` TEXT NOT NULL, `blob` BLOB, `orden` INTEGER NOT NULL, `tema_id` INTEGER NOT NULL, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `capacitaciones_videotema` (`id` INTEGER NOT NULL, `titulo` TEXT NOT NULL, `video` TEXT, `url` TEXT, `tema_id` INTEGER NOT NULL, `blob` BLOB, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `capacitaciones_audiotema` (`id` INTEGER NOT NULL, `titulo` TEXT NOT NULL, `audio` TEXT NOT NULL, `blob` BLOB, `tema_id` INTEGER NOT NULL, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `granja` (`usuario_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, `nombre` TEXT NOT NULL, `departamento_id` INTEGER NOT NULL, `pais_id` INTEGER NOT NULL, `tamano` REAL NOT NULL, `tipo` INTEGER NOT NULL, `enviado` INTEGER NOT NULL, `type` TEXT NOT NULL, `isNew` INTEGER NOT NULL, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `formularios_pregunta` (`id` INTEGER NOT NULL, `nombre` TEXT NOT NULL, `descripcion` TEXT, `indice` INTEGER, `modulo_id` INTEGER NOT NULL, `tipo_pregunta_id` INTEGER NOT NULL, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `formularios_respuesta` (`id` INTEGER NOT NULL, `nombre` TEXT NOT NULL, `descripcion` TEXT, `acertada` INTEGER NOT NULL, `pregunta_id` INTEGER NOT NULL, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `form` (`id` TEXT NOT NULL, `formulario` INTEGER NOT NULL, `objeto` INTEGER NOT NULL, `tipo_objeto` INTEGER NOT NULL, `finalizado` INTEGER NOT NULL, `autoevaluacion` INTEGER, `enviado` INTEGER NOT NULL, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `answer` (`id` TEXT NOT NULL, `formulario` TEXT NOT NULL, `pregunta` INTEGER NOT NULL, `respuesta` TEXT NOT NULL, `archivo` BLOB, `acertada` INTEGER NOT NULL, `extension` INTEGER NOT NULL, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `users_gruposredessociales` (`id` INTEGER NOT NULL, `nombre` TEXT NOT NULL, `url` TEXT NOT NULL, `plataforma` TEXT NOT NULL, `pais_id` INTEGER NOT NULL, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `formularios_matriz` (`id` INTEGER NOT NULL, `nombre` TEXT NOT NULL, `descripcion` TEXT, `formulario_id` INTEGER NOT NULL, `orden` INTEGER, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `data` (`id` TEXT NOT NULL, `formulario` TEXT NOT NULL, `pregunta` INTEGER NOT NULL, `respuesta` TEXT NOT NULL, `matriz` INTEGER NOT NULL, `cultivo` INTEGER NOT NULL, `fila` INTEGER NOT NULL, `indice_tabla` INTEGER NOT NULL, `archivo` BLOB, `acertada` INTEGER NOT NULL, `ciclo_cerrado` INTEGER NOT NULL, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `favorite` (`id` TEXT NOT NULL, `tipo` INTEGER NOT NULL, `objId` INTEGER NOT NULL, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `cultivo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `farm` INTEGER NOT NULL, `cultivo_id` INTEGER NOT NULL)",
    "CREATE TABLE IF NOT EXISTS `catalogos_subida_archivo` (`id` INTEGER NOT NULL, `cantidad` INTEGER NOT NULL, `medida` TEXT NOT NULL, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
    "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '33c3e4d1586adee76a341b2b2d22a93a')",
]
ROOM_VERSION = 4
# Not declared by Room: the market-category link that Market's and MarketCategory's queries read.
LINK_SCHEMA = ["CREATE TABLE IF NOT EXISTS `markets_category` (`mercado_id` INTEGER NOT NULL, "
               "`categoria_id` INTEGER NOT NULL, PRIMARY KEY(`mercado_id`, `categoria_id`))"]


def table_of(stmt):
    m = re.match(r"CREATE TABLE IF NOT EXISTS `?(\w+)`?", stmt)
    return m.group(1) if m else None


LOCAL_TABLES = {"granja", "form", "answer", "data", "favorite", "cultivo", "room_master_table"}
CONTENT = [t for t in map(table_of, ROOM_SCHEMA + LINK_SCHEMA) if t and t not in LOCAL_TABLES]  # 27 content tables

STATE_DDL = """
CREATE TABLE IF NOT EXISTS srv_meta (key TEXT PRIMARY KEY, value TEXT);
CREATE TABLE IF NOT EXISTS srv_user (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT NOT NULL UNIQUE,
  email TEXT, name TEXT NOT NULL DEFAULT '', password TEXT NOT NULL, has_profile INTEGER NOT NULL DEFAULT 0,
  pais INTEGER, departamento INTEGER, sexo INTEGER, proyecto_wec INTEGER, nombre_completo TEXT,
  fecha_nacimiento TEXT);
CREATE TABLE IF NOT EXISTS srv_token (token TEXT PRIMARY KEY, user_id INTEGER NOT NULL);
CREATE TABLE IF NOT EXISTS srv_farm (id INTEGER PRIMARY KEY, usuario_id INTEGER NOT NULL, nombre TEXT NOT NULL,
  departamento_id INTEGER NOT NULL, pais_id INTEGER NOT NULL, tamano REAL NOT NULL, tipo INTEGER NOT NULL);
CREATE TABLE IF NOT EXISTS srv_farm_crop (farm_id INTEGER NOT NULL, cultivo_id INTEGER NOT NULL,
  PRIMARY KEY (farm_id, cultivo_id));
CREATE TABLE IF NOT EXISTS srv_form (user_id INTEGER NOT NULL, year INTEGER NOT NULL, id TEXT NOT NULL,
  formulario INTEGER NOT NULL, objeto INTEGER NOT NULL, tipo_objeto INTEGER NOT NULL,
  finalizado INTEGER NOT NULL, autoevaluacion INTEGER, PRIMARY KEY (user_id, year, id));
CREATE TABLE IF NOT EXISTS srv_answer (user_id INTEGER, year INTEGER, form_id TEXT, id TEXT, formulario TEXT,
  pregunta INTEGER, respuesta TEXT, archivo TEXT, acertada INTEGER, extension INTEGER);
CREATE TABLE IF NOT EXISTS srv_cell (user_id INTEGER, year INTEGER, form_id TEXT, id TEXT, formulario TEXT,
  pregunta INTEGER, respuesta TEXT, matriz INTEGER, cultivo INTEGER, fila INTEGER, indice_tabla INTEGER,
  archivo TEXT, acertada INTEGER, ciclo_cerrado INTEGER);
CREATE TABLE IF NOT EXISTS srv_favourite (user_id INTEGER NOT NULL, tipo INTEGER NOT NULL,
  obj_id INTEGER NOT NULL, PRIMARY KEY (user_id, tipo, obj_id));
"""

ANSWER_FIELDS = ("id", "formulario", "pregunta", "respuesta", "archivo", "acertada", "extension")
CELL_FIELDS = ("id", "formulario", "pregunta", "respuesta", "matriz", "cultivo", "fila", "indice_tabla",
               "archivo", "acertada", "ciclo_cerrado")
BOOLS, INTS = {"acertada", "ciclo_cerrado"}, {"pregunta", "extension", "matriz", "cultivo", "fila", "indice_tabla"}
DEFAULTS = {"fila": 1, "indice_tabla": 1, "extension": 0, "acertada": False, "ciclo_cerrado": False,
            "archivo": None, "respuesta": ""}
FARM_FIELDS = ("nombre", "departamento_id", "pais_id", "tamano", "tipo")
# FavJson field -> (type number of GET favoritos/?n, content table)
FAVOURITES = {"guia": (1, "capacitaciones_guia"), "enlace_id": (2, "recursos_enlace"), "video": (3, "recursos_video"),
              "documento": (4, "recursos_documento"), "directorio": (5, "mercado_directorio")}

DB = None            # the state connection; every request runs under LOCK
LOCK = threading.Lock()
STATE_PATH = None


class ApiError(Exception):
    def __init__(self, status, body):
        super().__init__(status)
        self.status, self.body = status, body


def fail(status, *messages):
    return ApiError(status, {"error": list(messages)})


# ---- helpers ---------------------------------------------------------------------------------

def png_for(key):
    """A 1x1 PNG whose colour is derived from key, so rows differ."""
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    rgb = hashlib.md5(key.encode()).digest()[:3]
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", 1, 1, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(b"\x00" + rgb)) + chunk(b"IEND", b""))


def hash_password(password):
    salt = secrets.token_hex(8)
    return "pbkdf2_sha256$%s$%s" % (salt, hashlib.pbkdf2_hmac("sha256", password.encode(), salt.encode(), 50000).hex())


def check_password(stored, password):
    parts = stored.split("$")
    if len(parts) != 3 or not password:   # "!..." marks an unusable password (social accounts)
        return False
    digest = hashlib.pbkdf2_hmac("sha256", password.encode(), parts[1].encode(), 50000).hex()
    return secrets.compare_digest(digest, parts[2])


def password_errors(p1, p2):
    if not p1:
        return ["La contraseña es obligatoria."]
    if p1 != p2:
        return ["Las contraseñas no coinciden."]
    return ["La contraseña debe tener al menos 8 caracteres."] if len(p1) < 8 else []


def date_errors(value):
    try:
        if value:
            datetime.date.fromisoformat(value)
        return []
    except (TypeError, ValueError):
        return ["La fecha de nacimiento no es válida (aaaa-mm-dd)."]


def username_errors(username, except_id=None):
    if not username:
        return ["El nombre de usuario es obligatorio."]
    if re.search(r"\s", username):
        return ["El nombre de usuario no puede contener espacios."]
    if DB.execute("SELECT 1 FROM srv_user WHERE username = ? AND id IS NOT ?", (username, except_id)).fetchone():
        return ["Ya existe un usuario con ese nombre de usuario."]
    return []


def email_errors(email, except_id=None):
    if email and DB.execute("SELECT 1 FROM srv_user WHERE lower(email) = lower(?) AND id IS NOT ?",
                            (email, except_id)).fetchone():
        return ["Ya existe un usuario con ese correo electrónico."]
    return []


def find_login(name):
    """The user whose username (preferred) or e-mail is name."""
    return DB.execute("SELECT * FROM srv_user WHERE username = ? OR lower(email) = lower(?) "
                      "ORDER BY username = ? DESC, id LIMIT 1", (name, name, name)).fetchone()


def token_for(user_id):
    row = DB.execute("SELECT token FROM srv_token WHERE user_id = ?", (user_id,)).fetchone()
    if row:
        return row[0]
    token = secrets.token_hex(20)
    DB.execute("INSERT INTO srv_token VALUES (?, ?)", (token, user_id))
    return token


def user_json(u):
    profile = None
    if u["has_profile"]:
        profile = {"pais": u["pais"], "departamento": u["departamento"], "sexo": u["sexo"],
                   "proyecto_wec": None if u["proyecto_wec"] is None else bool(u["proyecto_wec"]),
                   "nombre_completo": u["nombre_completo"], "email": u["email"],
                   "fecha_nacimiento": u["fecha_nacimiento"], "username": u["username"]}
    return {"id": u["id"], "username": u["username"], "email": u["email"] or "", "name": u["name"] or "",
            "perfil_usuario": profile}


def get_user(user_id):
    return DB.execute("SELECT * FROM srv_user WHERE id = ?", (user_id,)).fetchone()


def save_profile(user_id, d):
    """Writes the non-null profile fields of a Usuario body; nombre_completo also sets name."""
    values = {k: d.get(k) for k in ("pais", "departamento", "sexo", "nombre_completo", "fecha_nacimiento")}
    values["proyecto_wec"] = None if d.get("proyecto_wec") is None else int(bool(d["proyecto_wec"]))
    values = {k: (int(v) if k in ("pais", "departamento", "sexo") else v) for k, v in values.items() if v is not None}
    if "nombre_completo" in values:
        values["name"] = values["nombre_completo"]
    sets = "".join(", %s = ?" % k for k in values)
    DB.execute("UPDATE srv_user SET has_profile = 1%s WHERE id = ?" % sets, (*values.values(), user_id))


def farm_json(f):
    crops = [r[0] for r in DB.execute("SELECT cultivo_id FROM srv_farm_crop WHERE farm_id = ? ORDER BY cultivo_id",
                                      (f["id"],))]
    return {"usuario_id": f["usuario_id"], "id": f["id"], "nombre": f["nombre"], "departamento_id": f["departamento_id"],
            "pais_id": f["pais_id"], "tamano": f["tamano"], "tipo": f["tipo"], "cultivos": crops}


def store_farm(user_id, d, farm_id):
    """Inserts or updates farm farm_id (a new id when None); null fields keep the stored values."""
    old = DB.execute("SELECT * FROM srv_farm WHERE id = ?", (farm_id,)).fetchone() if farm_id is not None else None
    if old and old["usuario_id"] != user_id:
        raise fail(422, "La granja %s pertenece a otro usuario." % farm_id)
    values = {k: d[k] if d.get(k) is not None else (old[k] if old else None) for k in FARM_FIELDS}
    missing = [k for k, v in values.items() if v is None]
    if missing:
        raise fail(422, "Faltan datos de la granja: " + ", ".join(missing) + ".")
    if farm_id is None:
        farm_id = DB.execute("SELECT coalesce(max(id), 0) + 1 FROM srv_farm").fetchone()[0]
    DB.execute("INSERT OR REPLACE INTO srv_farm VALUES (?, ?, ?, ?, ?, ?, ?)",
               (farm_id, user_id, str(values["nombre"]), int(values["departamento_id"]), int(values["pais_id"]),
                float(values["tamano"]), int(values["tipo"])))
    if d.get("cultivos") is not None:
        DB.execute("DELETE FROM srv_farm_crop WHERE farm_id = ?", (farm_id,))
        DB.executemany("INSERT OR IGNORE INTO srv_farm_crop VALUES (?, ?)", [(farm_id, int(c)) for c in d["cultivos"]])
    return DB.execute("SELECT * FROM srv_farm WHERE id = ?", (farm_id,)).fetchone()


def replace_details(table, fields, key, user_id, year, form_id, rows):
    """Replaces the answers or matrix cells of one form. A null archivo keeps the stored file of the same
    row, since the app's sync sends every archivo as null."""
    where = "user_id = ? AND year = ? AND form_id = ?"
    files = {tuple(r[k] for k in key): r["archivo"]
             for r in DB.execute("SELECT * FROM %s WHERE %s" % (table, where), (user_id, year, form_id))}
    DB.execute("DELETE FROM %s WHERE %s" % (table, where), (user_id, year, form_id))
    for row in rows:
        v = {k: row[k] if row.get(k) is not None else DEFAULTS.get(k) for k in fields}
        v.update({k: int(bool(v[k])) for k in BOOLS & set(fields)})
        v.update({k: int(v[k]) for k in INTS & set(fields)})
        v.update({k: "" if v[k] is None else str(v[k]) for k in ("id", "formulario", "respuesta")})
        if v["archivo"] is None:
            v["archivo"] = files.get(tuple(v[k] for k in key))
        DB.execute("INSERT INTO %s (user_id, year, form_id, %s) VALUES (?, ?, ?, %s)"
                   % (table, ", ".join(fields), ", ".join("?" * len(fields))), (user_id, year, form_id, *v.values()))


def details(table, fields, user_id, year, form_id):
    rows = DB.execute("SELECT * FROM %s WHERE user_id = ? AND year = ? AND form_id = ? ORDER BY rowid" % table,
                      (user_id, year, form_id))
    return [{k: bool(r[k]) if k in BOOLS else r[k] for k in fields} for r in rows]


# ---- endpoints -------------------------------------------------------------------------------
# Each takes the request (req.user, req.raw, req.query, req.json()) plus the path groups and returns
# (status, body) or (status, bytes, content type). auth: True = token required, False = ignored,
# "optional" = a given token must be valid.

ROUTES = []


def route(method, pattern, auth=True):
    def register(fn):
        ROUTES.append((method, re.compile(pattern + r"\Z"), fn, auth))
        return fn
    return register


@route("POST", r"api/token-auth/", auth=False)
def token_auth(req):
    if (req.headers.get("Content-Type") or "").startswith("application/json"):
        form = req.json()
    else:
        form = {k: v[0] for k, v in parse_qs(req.raw.decode("utf-8"), keep_blank_values=True).items()}
    user = find_login((form.get("username") or "").strip())
    if not user or not check_password(user["password"], form.get("password") or ""):
        raise ApiError(400, {"non_field_errors": ["No puede iniciar sesión con las credenciales proporcionadas."]})
    return 200, {"token": token_for(user["id"])}


@route("GET", r"api/usuario/detalle")
def session(req):
    return 200, user_json(req.user)


@route("POST", r"api/usuario/", auth=False)
def create_user(req):
    d = req.json()
    username, email = (d.get("username") or "").strip(), (d.get("email") or "").strip() or None
    errors = (username_errors(username) + email_errors(email) + password_errors(d.get("password1"), d.get("password2"))
              + date_errors(d.get("fecha_nacimiento")))
    if errors:
        raise fail(400, *errors)
    user_id = DB.execute("INSERT INTO srv_user (username, email, password) VALUES (?, ?, ?)",
                         (username, email, hash_password(d["password1"]))).lastrowid
    save_profile(user_id, d)
    return 201, user_json(get_user(user_id))


@route("POST", r"api/usuario/actualizacion/")
def update_user(req):
    d, user = req.json(), req.user
    errors = date_errors(d.get("fecha_nacimiento"))
    username = d["username"].strip() if d.get("username") is not None else user["username"]
    email = (d["email"].strip() or None) if isinstance(d.get("email"), str) else user["email"]
    errors += username_errors(username, user["id"]) + email_errors(email, user["id"])
    old, new1, new2 = d.get("old_password"), d.get("new_password1"), d.get("new_password2")
    if old or new1 or new2:
        if not check_password(user["password"], old):
            errors.append("La contraseña actual no es correcta.")
        errors += password_errors(new1, new2)
    if errors:
        raise fail(400, *errors)
    DB.execute("UPDATE srv_user SET username = ?, email = ? WHERE id = ?", (username, email, user["id"]))
    if new1:
        DB.execute("UPDATE srv_user SET password = ? WHERE id = ?", (hash_password(new1), user["id"]))
    save_profile(user["id"], d)
    return 200, user_json(get_user(user["id"]))


@route("GET", r"api/usuario/granjas")
def list_farms(req):
    return 200, [farm_json(f) for f in DB.execute("SELECT * FROM srv_farm WHERE usuario_id = ? ORDER BY id",
                                                  (req.user["id"],))]


@route("POST", r"api/usuario/granjas/", auth="optional")
def create_farm(req):
    d = req.json()
    user = req.user or (get_user(int(d["usuario_id"])) if d.get("usuario_id") is not None else None)
    if user is None:
        raise ApiError(401, {"detail": "Se necesita un token o un usuario_id existente."})
    return 201, farm_json(store_farm(user["id"], d, None if d.get("id") is None else int(d["id"])))


@route("PUT", r"api/usuario/granjas/(\d+)/")
def update_farm(req, farm_id):
    if not DB.execute("SELECT 1 FROM srv_farm WHERE id = ? AND usuario_id = ?", (int(farm_id), req.user["id"])).fetchone():
        raise ApiError(404, {"detail": "Granja no encontrada."})
    store_farm(req.user["id"], req.json(), int(farm_id))
    return 200, "ok"


@route("POST", r"api/formularios/cuestionario/")
def send_form(req):
    d, user_id, year = req.json(), req.user["id"], datetime.date.today().year
    form_id = str(d.get("id") or "")
    if not form_id:
        raise fail(422, "El cuestionario necesita un id.")
    auto = d.get("autoevaluacion")
    DB.execute("INSERT OR REPLACE INTO srv_form VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
               (user_id, year, form_id, int(d["formulario"]), int(d["objeto"]), int(d.get("tipo_objeto") or 2),
                int(bool(d.get("finalizado"))), None if auto is None else int(auto)))
    if d.get("cuestionario_detalle") is not None:
        replace_details("srv_answer", ANSWER_FIELDS, ("id",), user_id, year, form_id, d["cuestionario_detalle"])
    if d.get("cuestionario_detalle_matriz") is not None:
        replace_details("srv_cell", CELL_FIELDS, ("id", "pregunta", "fila", "indice_tabla"), user_id, year, form_id,
                        d["cuestionario_detalle_matriz"])
    return 201, "ok"


@route("GET", r"api/formularios/cuestionarios/(\d+)/(\d+)/(\d+)/")
def list_forms(req, farm, year, tipo):
    user_id, year = req.user["id"], int(year)
    forms = DB.execute("SELECT * FROM srv_form WHERE user_id = ? AND year = ? AND objeto = ? AND tipo_objeto = ? "
                       "ORDER BY id", (user_id, year, int(farm), int(tipo))).fetchall()
    return 200, [{"id": f["id"], "formulario": f["formulario"], "objeto": f["objeto"], "tipo_objeto": f["tipo_objeto"],
                  "finalizado": bool(f["finalizado"]), "autoevaluacion": f["autoevaluacion"], "enviado": True,
                  "cuestionario_detalle": details("srv_answer", ANSWER_FIELDS, user_id, year, f["id"]),
                  "cuestionario_detalle_matriz": details("srv_cell", CELL_FIELDS, user_id, year, f["id"])}
                 for f in forms]


@route("POST", r"api/usuario/favoritos/")
def set_favourite(req):
    d = req.json()
    given = [k for k in FAVOURITES if d.get(k) is not None]
    if len(given) != 1 or d.get("favorito") is None:
        raise fail(400, "Indique favorito y exactamente uno de: " + ", ".join(FAVOURITES) + ".")
    (tipo, table), obj_id = FAVOURITES[given[0]], int(d[given[0]])
    if d["favorito"]:
        if not DB.execute("SELECT 1 FROM `%s` WHERE id = ?" % table, (obj_id,)).fetchone():
            raise fail(400, "No existe %s con id %d." % (given[0], obj_id))
        DB.execute("INSERT OR IGNORE INTO srv_favourite VALUES (?, ?, ?)", (req.user["id"], tipo, obj_id))
    else:
        DB.execute("DELETE FROM srv_favourite WHERE user_id = ? AND tipo = ? AND obj_id = ?", (req.user["id"], tipo, obj_id))
    return 200, "ok"


@route("GET", r"api/usuario/favoritos/")
def list_favourites(req):
    tipo = int(req.query) if req.query.isdigit() else 0
    return 200, [r[0] for r in DB.execute("SELECT obj_id FROM srv_favourite WHERE user_id = ? AND tipo = ? ORDER BY obj_id",
                                          (req.user["id"], tipo))]


@route("GET", r"api/usuario/bitacora_sqlite")
def last_update(req):
    row = DB.execute("SELECT value FROM srv_meta WHERE key = 'ultima_actualizacion'").fetchone()
    return 200, {"ultima_actualizacion": row[0] if row else None}


@route("POST", r"api/usuario/reseteo/password/", auth=False)
def reset_password(req):
    who = (req.json().get("email") or "").strip()
    user = find_login(who) if who else None
    if user is None:
        raise fail(404, "No existe un usuario con ese correo electrónico o nombre de usuario.")
    return 200, {"detail": "Se registró la solicitud de nueva contraseña para %s." % (user["email"] or user["username"])}


@route("POST", r"api/social-network/login/(google|facebook)/", auth=False)
def social_login(req, network):
    d = req.json()
    email = (d.get("email") or "").strip()
    if not email:
        raise fail(422, "El correo electrónico es obligatorio.")
    user = DB.execute("SELECT * FROM srv_user WHERE lower(email) = lower(?) OR username = ? ORDER BY id LIMIT 1",
                      (email, email)).fetchone()
    if user:
        return 200, {"token": token_for(user["id"])}
    name = d.get("name") or " ".join(filter(None, (d.get("given_name") or d.get("first_name"),
                                                    d.get("family_name") or d.get("last_name"))))
    user_id = DB.execute("INSERT INTO srv_user (username, email, name, password) VALUES (?, ?, ?, ?)",
                         (email, email, name or "", "!" + secrets.token_hex(16))).lastrowid
    return 200, {"token": token_for(user_id)}


@route("GET", r"media/volcado\.sqlite3", auth=False)
def dump(req):
    """A fresh Room database (schema of Persistence_Impl, user_version 4) holding the content tables
    and markets_category."""
    fd, path = tempfile.mkstemp(suffix=".sqlite3")
    os.close(fd)
    try:
        out = sqlite3.connect(path, isolation_level=None)
        out.execute("BEGIN")
        for stmt in ROOM_SCHEMA + LINK_SCHEMA:
            out.execute(stmt)
        out.execute("PRAGMA user_version = %d" % ROOM_VERSION)
        out.execute("COMMIT")
        out.execute("ATTACH DATABASE ? AS state", (STATE_PATH,))
        out.execute("BEGIN")
        for table in CONTENT:
            out.execute("INSERT INTO main.`%s` SELECT * FROM state.`%s`" % (table, table))
        out.execute("COMMIT")
        out.close()
        with open(path, "rb") as f:
            return 200, f.read(), "application/octet-stream"
    finally:
        os.unlink(path)


# ---- HTTP --------------------------------------------------------------------------------------

class Handler(BaseHTTPRequestHandler):
    server_version = "WecStub/1"

    def do_GET(self):
        self.dispatch("GET")

    def do_POST(self):
        self.dispatch("POST")

    def do_PUT(self):
        self.dispatch("PUT")

    def do_DELETE(self):
        self.dispatch("DELETE")

    def json(self):
        try:
            body = json.loads(self.raw.decode("utf-8") or "null")
        except ValueError:
            raise fail(422, "El cuerpo no es JSON válido.")
        if not isinstance(body, dict):
            raise fail(422, "Se esperaba un objeto JSON.")
        return body

    def authenticate(self):
        header = self.headers.get("Authorization")
        if not header:
            return None
        scheme, _, token = header.partition(" ")
        row = DB.execute("SELECT u.* FROM srv_token t JOIN srv_user u ON u.id = t.user_id WHERE t.token = ?",
                         (token.strip(),)).fetchone() if scheme == "Token" else None
        if row is None:
            raise ApiError(401, {"detail": "Token inválido."})
        return row

    def dispatch(self, method):
        url = urlsplit(self.path)
        path, self.query = url.path.lstrip("/"), url.query
        self.raw = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        with LOCK:
            try:
                for m, pattern, fn, auth in ROUTES:
                    match = pattern.match(path)
                    if match and m == method:
                        break
                else:
                    raise ApiError(404, {"detail": "No encontrado."})
                self.user = self.authenticate() if auth else None
                if auth is True and self.user is None:
                    raise ApiError(401, {"detail": "No se proporcionaron las credenciales de autenticación."})
                result = fn(self, *match.groups())
                DB.commit()
            except ApiError as e:
                DB.rollback()
                result = (e.status, e.body)
            except (AttributeError, KeyError, TypeError, ValueError) as e:   # a field missing or of the wrong type
                DB.rollback()
                self.log_error("bad request data: %r", e)
                result = (422, {"error": ["Datos no válidos: %r" % e]})
            except Exception as e:
                DB.rollback()
                self.log_error("internal error: %r", e)
                result = (500, {"detail": "Error interno: %r" % e})
        self.reply(*result)

    def reply(self, status, body, ctype="application/json; charset=utf-8"):
        data = body if isinstance(body, bytes) else json.dumps(body, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


def open_state(path):
    """Opens the state file, creating it from seed.json when it does not exist."""
    global DB
    fresh = not os.path.exists(path)
    DB = db = sqlite3.connect(path, check_same_thread=False)
    db.row_factory = sqlite3.Row
    try:
        db.executescript(STATE_DDL)
        for stmt in ROOM_SCHEMA + LINK_SCHEMA:
            if table_of(stmt) in CONTENT:
                db.execute(stmt)
        if fresh:
            load_seed(db, os.path.join(HERE, "seed.json"))
        db.commit()
    except BaseException:
        db.close()
        if fresh:
            os.unlink(path)
        raise


def load_seed(db, seed_path):
    with open(seed_path, encoding="utf-8") as f:
        seed = json.load(f)
    for table, rows in seed["contenido"].items():
        if table not in CONTENT:
            raise SystemExit("seed.json: %s is not a content table" % table)
        has_blob = any(c[1] == "blob" for c in db.execute("PRAGMA table_info(`%s`)" % table))
        for row in rows:
            if has_blob and row.get("blob") is None:
                row = dict(row, blob=png_for("%s:%s" % (table, row["id"])))
            db.execute("INSERT INTO `%s` (%s) VALUES (%s)" % (table, ", ".join("`%s`" % c for c in row),
                                                               ", ".join("?" * len(row))), list(row.values()))
    for u in seed.get("usuarios", []):
        user_id = db.execute("INSERT INTO srv_user (username, email, name, password) VALUES (?, ?, ?, ?)",
                             (u["username"], u.get("email"), u.get("name") or "", hash_password(u["password"]))).lastrowid
        if u.get("perfil") is not None:
            save_profile(user_id, u["perfil"])
    db.execute("INSERT OR REPLACE INTO srv_meta VALUES ('ultima_actualizacion', ?)",
               (datetime.datetime.now().strftime("%Y-%m-%d %H:%M"),))


def main():
    global STATE_PATH
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8000
    STATE_PATH = os.path.abspath(sys.argv[2] if len(sys.argv) > 2 else os.path.join(HERE, "state.sqlite3"))
    open_state(STATE_PATH)
    httpd = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    port = httpd.server_address[1]
    # "localhost" may resolve to ::1 first, so the IPv6 loopback is served too where there is one.
    try:
        class Server6(ThreadingHTTPServer):
            address_family = socket.AF_INET6
        httpd6 = Server6(("::1", port), Handler)
        threading.Thread(target=httpd6.serve_forever, daemon=True).start()
    except OSError:
        pass
    print("listening on http://127.0.0.1:%d/" % port, flush=True)
    try:
        httpd.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        httpd.server_close()
        DB.close()


if __name__ == "__main__":
    main()
