#!/usr/bin/env python3
"""Replacement of the app's backend, written from the app's calls, for running and testing here.

- Order server (TCP, default port 9999): one UTF-8 JSON message a line, as com.lib.krt_netty_lib
  frames them. On connect it sends {"order":"000","key":...}; after the client's 000 it sends 001;
  it answers each one-character heartbeat with "0" and every order with
  {"order": <same>, "para": {"result": "00"|"01"|"02"|"99", "message": ..., ...}}, computed from
  the state it keeps (users, tokens, verification codes, submissions, counters) and from the data
  files in data/.
- HTTP (ports 8888, 8887 and, when it may bind it, 80): multipart uploads at /api/uploadFile and
  /zhhc/uploadFile (dir, token, file; the token must be a user's), the stored uploads at /upload/,
  the version file at /appCenter/upload/json/version-zhhc.json (its version from
  data/version.json, or from <state>/version.json where a tester puts one) and the files of files/
  (images, placeholder APKs).

There is no SMS here: each verification code issued is printed on the console and appended to
<state>/outbox.log. State lives in --state (default target/stub-server of the checkout).

    python3 stubs/server/server.py [--state DIR] [--tcp-port 9999] [--http-ports 8888,8887,80]
"""
import argparse
import hashlib
import json
import os
import random
import re
import secrets
import socketserver
from email.parser import BytesParser
from email.policy import HTTP
import sys
import threading
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
DATA = os.path.join(HERE, "data")
FILES = os.path.join(HERE, "files")
PUBLIC_HOST = "http://app.portal.example:8888"
CODE_TTL = 300
LOCK = threading.RLock()


def load(name):
    with open(os.path.join(DATA, name), encoding="utf-8") as f:
        return json.load(f)


class State:
    """Users, tokens, codes, submissions and counters, kept in <dir>/state.json."""

    def __init__(self, directory):
        self.dir = directory
        os.makedirs(os.path.join(directory, "upload"), exist_ok=True)
        self.path = os.path.join(directory, "state.json")
        self.data = {"users": {}, "tokens": {}, "codes": {}, "submissions": [], "clicks": {}, "opens": 0}
        if os.path.exists(self.path):
            with open(self.path, encoding="utf-8") as f:
                self.data.update(json.load(f))

    def save(self):
        tmp = self.path + ".tmp"
        with open(tmp, "w", encoding="utf-8") as f:
            json.dump(self.data, f, ensure_ascii=False)
        os.replace(tmp, self.path)

    def user_of(self, token):
        name = self.data["tokens"].get(token or "")
        return self.data["users"].get(name) if name else None


def text(value):
    """A request value as text: json-lib sends JSON-looking strings as arrays or objects."""
    if value is None:
        return ""
    if isinstance(value, (dict, list)):
        return json.dumps(value, ensure_ascii=False)
    return str(value)


def safe(value):
    """Text the client can take back: json-lib turns "null" and [..]/{..} strings into JSON."""
    s = text(value)
    if s == "null":
        return ""
    if (s.startswith("[") and s.endswith("]")) or (s.startswith("{") and s.endswith("}")):
        return " " + s
    return s


def hash_password(password, salt):
    return hashlib.sha256((salt + password).encode("utf-8")).hexdigest()


def ok(message="成功", **fields):
    para = {"result": "00", "message": message}
    para.update(fields)
    return para


def fail(message, result="01"):
    return {"result": result, "message": message}


def page(items, para):
    """Items of a 1-based page: currentPage and pageSize as the client sends them."""
    try:
        size = int(text(para.get("pageSize")) or 10)
        current = int(text(para.get("currentPage")) or 1)
    except ValueError:
        return None
    if size < 1 or current < 1:
        return None
    return items[(current - 1) * size:current * size]


class Orders:
    def __init__(self, state, log):
        self.state = state
        self.log = log

    def handle(self, order, para):
        method = getattr(self, "o" + order, None)
        if method is None:
            return fail("未知指令", "99")
        with LOCK:
            return method(para)

    def issue_token(self, username):
        token = secrets.token_hex(16)
        self.state.data["tokens"][token] = username
        return token

    def user_data(self, user):
        things = sum(1 for s in self.state.data["submissions"] if s["user"] == user["username"])
        return {"username": user["username"], "name": safe(user["name"]), "nickname": safe(user["name"]),
                "sex": user["sex"], "photo": "", "msgNum": str(len(user.get("messages", []))),
                "thingsNum": str(things), "collectNum": str(len(user.get("collects", [])))}

    def take_code(self, phone, code):
        entry = self.state.data["codes"].get(phone)
        if not entry or entry["used"] or entry["code"] != code:
            return "验证码错误"
        if time.time() > entry["expires"]:
            return "验证码已过期"
        entry["used"] = True
        return None

    def o002(self, p):
        user = self.state.data["users"].get(text(p.get("username")))
        if not user or user["password"] != hash_password(text(p.get("password")), user["salt"]):
            return fail("用户名或密码错误")
        token = self.issue_token(user["username"])
        self.state.save()
        return ok("登录成功", token=token, data=self.user_data(user))

    def o003(self, p):
        phone, password, name, idcard = (text(p.get(k)) for k in ("username", "password", "name", "idcard"))
        if not re.fullmatch(r"1\d{10}", phone):
            return fail("手机号码格式不正确")
        if phone in self.state.data["users"]:
            return fail("手机号已注册")
        if not name.strip():
            return fail("姓名不能为空")
        if not re.fullmatch(r"\d{17}[\dXx]", idcard):
            return fail("身份证号码格式不正确")
        if len(password) < 6:
            return fail("密码长度不能小于6位")
        wrong = self.take_code(phone, text(p.get("yzm")))
        if wrong:
            return fail(wrong)
        salt = secrets.token_hex(8)
        self.state.data["users"][phone] = {
            "username": phone, "name": name, "idcard": idcard.upper(), "salt": salt,
            "password": hash_password(password, salt), "sex": "男" if int(idcard[16]) % 2 else "女",
            "created": time.time()}
        token = self.issue_token(phone)
        self.state.save()
        return ok("注册成功", token=token)

    def o004(self, p):
        phone = text(p.get("phone"))
        if not re.fullmatch(r"1\d{10}", phone):
            return fail("手机号码格式不正确")
        last = self.state.data["codes"].get(phone)
        if last and not last["used"] and time.time() - last["sent"] < 60:
            return fail("验证码发送太频繁，请稍后再试")
        code = "%06d" % random.randint(0, 999999)
        now = time.time()
        self.state.data["codes"][phone] = {"code": code, "sent": now, "expires": now + CODE_TTL, "used": False}
        self.state.save()
        line = "%s %s %s" % (time.strftime("%Y-%m-%d %H:%M:%S"), phone, code)
        with open(os.path.join(self.state.dir, "outbox.log"), "a", encoding="utf-8") as f:
            f.write(line + "\n")
        self.log("SMS to %s: verification code %s" % (phone, code))
        return ok("验证码已发送")

    def o005(self, p):
        user = self.state.data["users"].get(text(p.get("username")))
        if not user:
            return fail("用户不存在")
        password = text(p.get("password"))
        if len(password) < 6:
            return fail("密码长度不能小于6位")
        wrong = self.take_code(user["username"], text(p.get("yzm")))
        if wrong:
            return fail(wrong)
        user["salt"] = secrets.token_hex(8)
        user["password"] = hash_password(password, user["salt"])
        tokens = self.state.data["tokens"]
        for t in [t for t, u in tokens.items() if u == user["username"]]:
            del tokens[t]
        token = self.issue_token(user["username"])
        self.state.save()
        return ok("密码已修改", token=token)

    def o006(self, p):
        kind, code = text(p.get("type")), text(p.get("code"))
        items = [{"id": d["id"], "pid": d["pid"], "name": d["name"]} for d in load("dictionary.json")
                 if d["type"] == kind and (not code or d["code"] == code)]
        return ok(data=items)

    def submit(self, kind, p):
        user = self.state.user_of(text(p.get("token")))
        if user is None:
            return fail("用户登录已失效，请重新登录！", "02")
        fields = {k: text(p.get(k)) for k in ("name", "typee", "typee2", "typee_name2", "user_name", "user_phone",
                                               "address", "lng", "lat", "content", "photo", "audio")}
        for key, label in (("name", "标题"), ("user_name", "姓名"), ("user_phone", "电话"), ("typee_name2", "类型")):
            if not fields[key].strip():
                return fail(label + "不能为空")
        self.state.data["submissions"].append(dict(fields, id=str(len(self.state.data["submissions"]) + 1),
                                                   kind=kind, user=user["username"], time=time.time(), status="待处理"))
        self.state.save()
        return ok("提交成功")

    def o007(self, p):
        return self.submit("网诉", p)

    def o008(self, p):
        return self.submit("交通随手拍", p)

    def o009(self, p):
        return self.submit("旅游投诉", p)

    def paged(self, items, p):
        items = page(items, p)
        return fail("分页参数错误") if items is None else ok(data=items)

    def o010(self, p):
        kind = text(p.get("type"))
        fields = ("id", "ent_name", "address", "ent_phone", "images", "lat", "lng")
        return self.paged([{k: d[k] for k in fields} for d in load("providers.json") if d["type"] == kind], p)

    def o011(self, p):
        column = text(p.get("type"))
        return self.paged([n for n in load("home.json")["news"] if not column or n["type"] == column], p)

    def o014(self, p):
        return self.paged(load("home.json")["viewspots"], p)

    def o017(self, p):
        return self.paged(load("home.json")["travelplans"], p)

    def o021(self, p):
        return self.paged(load("hospitals.json"), p)

    def o022(self, p):
        return self.paged(load("health.json"), p)

    def o049(self, p):
        try:
            lng, lat = (float(x) for x in text(p.get("str")).split(","))
        except ValueError:
            return fail("位置格式不正确")
        city = min(load("weather.json"), key=lambda c: (c["lat"] - lat) ** 2 + (c["lng"] - lng) ** 2)
        return ok(data={"results": [{"currentCity": city["city"], "weather_data": city["weather_data"]}]})

    def o052(self, p):
        home = load("home.json")
        return ok(data=home["banner"], data_viewspot=home["viewspots"], data_travelplan=home["travelplans"],
                  data_news=[{k: n[k] for k in ("id", "columnName", "title")} for n in home["news"]])

    def o063(self, p):
        if "pid" not in p:
            return fail("缺少上级编号")
        pid = text(p.get("pid"))
        items = [{k: c[k] for k in ("id", "pid", "content", "type", "code")} for c in load("categories.json")
                 if c["pid"] == pid]
        return ok(data=items) if items else fail("没有下级类型")

    def o066(self, p):
        code = text(p.get("code"))
        clicks = self.state.data["clicks"]
        clicks[code] = clicks.get(code, 0) + 1
        self.state.save()
        return ok(count=str(clicks[code]))

    def o067(self, p):
        self.state.data["opens"] += 1
        self.state.save()
        return ok(count=str(self.state.data["opens"]))


class OrderHandler(socketserver.StreamRequestHandler):
    def send(self, obj):
        line = obj if isinstance(obj, str) else json.dumps(obj, ensure_ascii=False)
        self.wfile.write((line + "\n").encode("utf-8"))
        self.wfile.flush()

    def handle(self):
        orders = self.server.orders
        self.send({"order": "000", "key": secrets.token_hex(8)})
        for raw in self.rfile:
            line = raw.decode("utf-8", "replace").rstrip("\r\n")
            if len(line) == 0:
                continue
            if len(line) == 1:
                self.send("0")
                continue
            try:
                msg = json.loads(line)
                order = text(msg.get("order"))
                para = msg.get("para") if isinstance(msg.get("para"), dict) else {}
            except (ValueError, AttributeError):
                self.server.log("unreadable message: %r" % line[:200])
                continue
            if order == "000":
                self.send({"order": "001", "para": {}})
                continue
            reply = orders.handle(order, para)
            self.server.log("%s -> %s %s" % (order, reply["result"], reply.get("message", "")))
            self.send({"order": order, "para": reply})


class OrderServer(socketserver.ThreadingMixIn, socketserver.TCPServer):
    daemon_threads = True
    allow_reuse_address = True


class HttpHandler(BaseHTTPRequestHandler):
    state = None

    def log_message(self, fmt, *args):
        pass

    def reply(self, code, body, kind="application/json; charset=utf-8"):
        data = body if isinstance(body, bytes) else body.encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(data)

    def do_HEAD(self):
        self.do_GET()

    def do_GET(self):
        path = urlparse(self.path).path
        if path == "/appCenter/upload/json/version-zhhc.json":
            own = os.path.join(self.state.dir, "version.json")
            if os.path.exists(own):
                with open(own, encoding="utf-8") as f:
                    v = json.load(f)
            else:
                v = load("version.json")
            url = "http://app.update.example:8887/files/apk/zhhc.apk"
            v.update(url=url, urlb=url)
            return self.reply(200, json.dumps(v, ensure_ascii=False))
        for prefix, root in (("/upload/", os.path.join(self.state.dir, "upload")), ("/files/", FILES)):
            if path.startswith(prefix):
                target = os.path.realpath(os.path.join(root, path[len(prefix):]))
                if target.startswith(os.path.realpath(root) + os.sep) and os.path.isfile(target):
                    with open(target, "rb") as f:
                        kind = "image/png" if target.endswith(".png") else "application/octet-stream"
                        return self.reply(200, f.read(), kind)
        self.reply(404, json.dumps({"state": "error", "data": "not found"}))

    def do_POST(self):
        url = urlparse(self.path)
        if url.path not in ("/api/uploadFile", "/zhhc/uploadFile"):
            return self.reply(404, json.dumps({"state": "error", "data": "not found"}))
        fields = {k: v[0] for k, v in parse_qs(url.query).items()}
        upload = None
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        kind = self.headers.get("Content-Type", "")
        if kind.startswith("multipart/form-data"):
            message = BytesParser(policy=HTTP).parsebytes(b"Content-Type: " + kind.encode("latin-1") + b"\r\n\r\n" + body)
            for part in message.iter_parts():
                key = part.get_param("name", header="content-disposition")
                if part.get_filename() is not None:
                    if key == "file":
                        upload = (part.get_filename(), part.get_payload(decode=True) or b"")
                else:
                    fields[key] = part.get_payload(decode=True).decode("utf-8", "replace")
        else:
            fields.update({k: v[0] for k, v in parse_qs(body.decode("utf-8", "replace")).items()})
        with LOCK:
            user = self.state.user_of(fields.get("token"))
        if user is None:
            return self.reply(200, json.dumps({"state": "error", "data": "用户登录已失效，请重新登录！"}, ensure_ascii=False))
        directory = fields.get("dir", "")
        if directory not in ("image", "media"):
            return self.reply(200, json.dumps({"state": "error", "data": "不支持的目录"}, ensure_ascii=False))
        if upload is None or not upload[1]:
            return self.reply(200, json.dumps({"state": "error", "data": "没有文件"}, ensure_ascii=False))
        ext = os.path.splitext(upload[0])[1].lower()
        ext = ext if re.fullmatch(r"\.[a-z0-9]{1,5}", ext) else ""
        name = "%s_%s%s" % (time.strftime("%Y%m%d%H%M%S"), secrets.token_hex(4), ext)
        os.makedirs(os.path.join(self.state.dir, "upload", directory), exist_ok=True)
        with open(os.path.join(self.state.dir, "upload", directory, name), "wb") as f:
            f.write(upload[1])
        self.reply(200, json.dumps({"state": "success", "data": "%s/upload/%s/%s" % (PUBLIC_HOST, directory, name)}))


def main():
    root = os.path.dirname(os.path.dirname(HERE))
    ap = argparse.ArgumentParser(description=__doc__, formatter_class=argparse.RawDescriptionHelpFormatter)
    ap.add_argument("--state", default=os.path.join(root, "target", "stub-server"))
    ap.add_argument("--tcp-port", type=int, default=9999)
    ap.add_argument("--http-ports", default="8888,8887,80")
    args = ap.parse_args()
    state = State(args.state)

    def log(message):
        print(time.strftime("%H:%M:%S"), message, flush=True)

    tcp = OrderServer(("127.0.0.1", args.tcp_port), OrderHandler)
    tcp.orders = Orders(state, log)
    tcp.log = log
    threading.Thread(target=tcp.serve_forever, daemon=True).start()
    HttpHandler.state = state
    ports = []
    for port in (int(p) for p in args.http_ports.split(",") if p):
        try:
            server = ThreadingHTTPServer(("127.0.0.1", port), HttpHandler)
        except OSError as e:
            log("HTTP port %d not opened: %s" % (port, e))
            continue
        threading.Thread(target=server.serve_forever, daemon=True).start()
        ports.append(port)
    log("order server on 127.0.0.1:%d, HTTP on %s, state in %s" % (args.tcp_port, ports, args.state))
    try:
        threading.Event().wait()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    sys.exit(main())
