#!/usr/bin/env python3
# Stand-in for the school server: serves every RestApi endpoint from a JSON data file.
#
#   python3 stubs/server/server.py DATA.json PORT     (prints one line once it listens)
#
# Data file (see sample.json; every key but "users" may be left out):
#   school:   {schoolName, logoUrl, schoolPhoneNo, schoolAddress, schoolCity, feeAllowed (default true)}
#   users:    [{userId, userName, password, email, roleId (5 parent), firstName, lastName, displayName,
#               mobileNo, mustChangePassword, children: [studentId, ...]}]
#   announcements: [{date, title, content, messageType, color, userIds (optional: only these users)}]
#   students: [{studentId, firstName, lastName, sectionName, classId, photoUrl,
#     attendance: {"yyyy-MM-dd": P present | A absent | S leave | V holiday | L late},
#     diary:    [{noticeId, noticeDate, title, notice, description, noticeListType, noticeFiles:
#                [{noticeFileId, fileType (RF document | VF video), fileName, mediaUrl, thumbnailUrl}]}],
#     exams:    [{examId, termId, classId (listed for that term and class), description, resultSheet (file name),
#                 results: [{subjectDescription, totalMarks, marks, resultGrade}]}],
#     invoices: [Invoice fields: invoiceId, invoiceMonth, dueDate, netTotal, balance, prevBalance,
#                 invoiceDetails: [{description, total}]],
#     profile:  {attendance, examMarkMap, monthlyMarks {"yyyy-MM-dd": {subject: mark}}, rank, fee},
#     section:  {sectionId, sectionName, events: [{eventId, title, eventStartDate, eventEndDate}]}}]
# Dates are "yyyy-MM-dd" or "yyyy-MM-dd HH:mm:ss"; replies carry "yyyy-MM-dd HH:mm:ss", the first
# format the app's DateDeserializer tries (the date fields below and the date keys of the maps).
# monthYear in requests is "MM-yyyy" (also "M-yyyy", "MM/yyyy", "yyyy-MM").
# Files: a GET for the school's logoUrl, a student's photoUrl or resources/upload/parentportal/<name> and
# resources/upload/resultsheet/<name> answers that file from the folder "files" beside the data file
# (for sample.json: stubs/server/files/resources/logo.png, ...); a missing file is a 404. No session needed.
# Sessions live in memory: login answers a new token, later calls send it as the JSESSIONID cookie
# or header; a call without a known session gets HTTP 401. Every reply is JSON (ApiResponse shape).
import json
import mimetypes
import os
import re
import secrets
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote

LOCK = threading.Lock()
DATA = {}
FILES = ''  # the "files" folder beside the data file
SESSIONS = {}  # token -> userId

DATES = {'noticeDate', 'invoiceMonth', 'dueDate', 'issueDate', 'fromDate', 'toDate', 'withFineDate',
         'paymentDate', 'eventStartDate', 'eventEndDate', 'examTime', 'year', 'createdTime', 'modifiedTime'}
DATE_KEYED = {'diaryList', 'announcementsList', 'monthlyMarks'}
COUNTS = {'P': 'present', 'A': 'absent', 'S': 'excused', 'V': 'vacation', 'L': 'late'}


def reply(success=True, message='', errors=None, **fields):
    r = {'success': success, 'flowId': 0, 'message': message, 'errorList': errors or []}
    r.update(fields)
    return r


def fail(*errors):
    return reply(False, errors[0], list(errors))


def month_of(text):
    """(year, month) from a monthYear field, or None."""
    text = (text or '').strip()
    m = re.fullmatch(r'(\d{1,2})[-/](\d{4})', text)
    if m:
        y, mo = int(m.group(2)), int(m.group(1))
    else:
        m = re.fullmatch(r'(\d{4})-(\d{1,2})', text)
        if not m:
            return None
        y, mo = int(m.group(1)), int(m.group(2))
    return (y, mo) if 1 <= mo <= 12 else None


def in_month(date, ym):
    m = re.match(r'(\d{4})-(\d{1,2})-(\d{1,2})', str(date or ''))
    return bool(m) and (int(m.group(1)), int(m.group(2))) == ym


def full(date):
    return date + ' 00:00:00' if isinstance(date, str) and re.fullmatch(r'\d{4}-\d{1,2}-\d{1,2}', date) else date


def stamp(v, key=None):
    """A copy of a reply with its dates in full "yyyy-MM-dd HH:mm:ss" form."""
    if isinstance(v, list):
        return [stamp(x) for x in v]
    if isinstance(v, dict):
        return {(full(k) if key in DATE_KEYED else k): (full(x) if k in DATES else stamp(x, k)) for k, x in v.items()}
    return v


def day_key(date):
    """The date part "yyyy-MM-dd" that groups a reply's map."""
    return str(date).split(' ')[0]


def user_by_id(uid):
    return next((u for u in DATA.get('users', []) if u.get('userId') == uid), None)


def user_by_name(name):
    name = (name or '').strip().lower()
    for u in DATA.get('users', []):
        if name and name in (str(u.get('userName', '')).lower(), str(u.get('email', '')).lower()):
            return u
    return None


def student(sid):
    return next((s for s in DATA.get('students', []) if s.get('studentId') == sid), None)


def child_view(s):
    keys = ('studentId', 'firstName', 'lastName', 'sectionName', 'classId', 'photoUrl')
    return {k: s.get(k) for k in keys}


def login(f, user):
    u = user_by_name(f.get('j_username'))
    if u is None or u.get('password') != f.get('j_password'):
        return fail('Invalid user name or password.')
    token = secrets.token_hex(16)
    SESSIONS[token] = u['userId']
    school = DATA.get('school', {})
    r = reply(True, 'Welcome', flowId=2 if u.get('mustChangePassword') else 0, token=token)
    for k in ('userId', 'roleId', 'firstName', 'lastName', 'mobileNo', 'fcmtoken'):
        r[k] = u.get(k)
    r['displayName'] = u.get('displayName') or ('%s %s' % (u.get('firstName', ''), u.get('lastName', ''))).strip()
    for k in ('schoolName', 'logoUrl', 'schoolPhoneNo', 'schoolAddress', 'schoolCity'):
        r[k] = school.get(k)
    r['childrenList'] = [child_view(s) for s in map(student, u.get('children', [])) if s]
    return r


def forgot(f, user):
    if not (f.get('email') or '').strip():
        return reply(False, 'Please enter your e-mail address.')  # a refusal without error lines
    u = user_by_name(f.get('email'))
    if u is None:
        return fail('No account was found for this e-mail address.')
    return reply(True, 'Password reset instructions were sent to %s.' % (u.get('email') or u.get('userName')), flowId=1)


def change_password(f, user):
    p, c = f.get('password', ''), f.get('conpassword', '')
    if len(p.strip()) < 8:
        return fail('The password needs at least 8 characters.')
    if p != c:
        return fail('The passwords do not match.')
    user['password'] = p
    user['mustChangePassword'] = False
    return reply(True, 'Your password has been changed. Please log in.', flowId=2)


def save_token(f, user):
    if num(f, 'userId') != user['userId']:
        return fail('Unknown user.')
    user['fcmtoken'] = f.get('fcmtoken')
    return reply(True, 'Token saved.')


def announcements(f, user):
    ym = month_of(f.get('monthYear'))
    if ym is None:
        return fail('Invalid month.')
    uid = num(f, 'userId')
    out = {}
    for a in sorted(DATA.get('announcements', []), key=lambda a: str(a.get('date'))):
        if in_month(a.get('date'), ym) and ('userIds' not in a or uid in a['userIds']):
            n = {k: a.get(k) for k in ('messageType', 'title', 'content', 'color', 'iconId')}
            n['messageType'] = n['messageType'] or 'message'
            n['date'] = day_key(a['date'])
            out.setdefault(n['date'], []).append(n)
    return reply(announcementsList=out)


def attendance(f, user, s):
    ym = month_of(f.get('monthYear'))
    if ym is None:
        return fail('Invalid month.')
    days = {str(int(d[8:10])): t for d, t in s.get('attendance', {}).items() if in_month(d, ym)}
    r = reply(detail=days, days=sum(1 for t in days.values() if t != 'V'))
    for code, field in COUNTS.items():
        r[field] = sum(1 for t in days.values() if t == code)
    return r


def diary(f, user, s):
    ym = month_of(f.get('monthYear'))
    if ym is None:
        return fail('Invalid month.')
    out = {}
    for n in sorted(s.get('diary', []), key=lambda n: str(n.get('noticeDate'))):
        if in_month(n.get('noticeDate'), ym):
            out.setdefault(day_key(n['noticeDate']), []).append(n)
    return reply(diaryList=out)


def exam_view(e, with_results):
    rows = []
    for x in e.get('results', []):
        x = dict(x, examId=e.get('examId'), classId=e.get('classId'), examDescription=e.get('description'))
        if x.get('percentage') is None and x.get('totalMarks'):
            x['percentage'] = round(100.0 * (x.get('marks') or 0) / x['totalMarks'], 2)
        rows.append(x)
    total = sum(x.get('totalMarks') or 0 for x in rows)
    got = sum(x.get('marks') or 0 for x in rows)
    pct = e.get('percentage', round(100.0 * got / total, 2) if total else 0)
    v = {k: e.get(k) for k in ('classId', 'termId', 'examId', 'description')}
    v.update(totalMarks=e.get('totalMarks', total), obtainedMarks=e.get('obtainedMarks', got),
             percentage=pct, resultGrade=e.get('resultGrade', grade(pct)))
    if with_results:
        v['examResultsMobile'] = rows
    return v


def grade(pct):
    return next(g for limit, g in ((90, 'A+'), (80, 'A'), (70, 'B'), (60, 'C'), (50, 'D'), (0, 'F')) if pct >= limit)


def find_exam(f, s):
    return next((e for e in s.get('exams', []) if e.get('examId') == num(f, 'examId')
                 and e.get('termId') == num(f, 'termId')), None)


def exam_list(f, user, s):
    term, cls = num(f, 'termId'), num(f, 'classId')
    exams = [exam_view(e, False) for e in s.get('exams', []) if e.get('termId') == term and e.get('classId') == cls]
    return reply(termId=term, examList=exams)


def exam_result(f, user, s):
    e = find_exam(f, s)
    if e is None:
        return fail('No result was found for this exam.')
    return reply(exam=exam_view(e, True), examId=e['examId'])


def result_sheet(f, user, s):
    e = find_exam(f, s)
    if e is None or not e.get('resultSheet'):
        return fail('No result sheet is available for this exam.')
    return reply(examId=e['examId'], fileName=e['resultSheet'])


def invoices(f, user, s):
    return reply(allowed=DATA.get('school', {}).get('feeAllowed', True), invoicesList=s.get('invoices', []))


def profile(f, user, s):
    p = dict(s.get('profile', {}))
    return reply(**{k: p.get(k) for k in ('attendance', 'examMarkMap', 'monthlyMarks', 'rank', 'fee')})


def schedule(f, user, s):
    return reply(section=s.get('section'))


def num(f, key):
    try:
        return int(f.get(key, ''))
    except ValueError:
        return None


OPEN = {'/j_spring_security_check': login, '/jresetpass.htm': forgot}
SESSION = {'/jsavpass.htm': change_password, '/m/savefcmtoken.htm': save_token,
           '/m/getannouncements.htm': announcements}
STUDENT = {'/m/getattendance.htm': attendance, '/m/getdiary.htm': diary, '/m/getexamlist.htm': exam_list,
           '/m/getexamresult.htm': exam_result, '/m/getresultsheet.htm': result_sheet,
           '/m/getinvoices.htm': invoices, '/m/getprofile.htm': profile, '/m/getsecschedule.htm': schedule}


def file_path(path):
    """The file a GET path names: the logo, a photo or an upload; else None."""
    rel = unquote(path).lstrip('/')
    named = {DATA.get('school', {}).get('logoUrl')} | {s.get('photoUrl') for s in DATA.get('students', [])}
    if rel in named or re.fullmatch(r'resources/upload/(parentportal|resultsheet)/[^/]+', rel):
        return os.path.join(FILES, rel)
    return None


def session_user(headers):
    """The user whose session the JSESSIONID header or cookie names (with or without "JSESSIONID=")."""
    for value in (headers.get('JSESSIONID'), headers.get('Cookie')):
        for part in (value or '').split(';'):
            name, _, token = part.strip().rpartition('=')
            if name in ('', 'JSESSIONID') and token in SESSIONS:
                return user_by_id(SESSIONS[token])
    return None


class Handler(BaseHTTPRequestHandler):
    protocol_version = 'HTTP/1.1'

    def send(self, status, body, content_type='application/json;charset=UTF-8'):
        raw = body if isinstance(body, bytes) else json.dumps(stamp(body)).encode()
        self.send_response(status)
        self.send_header('Content-Type', content_type)
        self.send_header('Content-Length', str(len(raw)))
        self.end_headers()
        self.wfile.write(raw)

    def do_GET(self):
        path = self.path.split('?')[0]
        if path == '/test':
            return self.send(200, reply())
        name = file_path(path)
        if name and os.path.isfile(name):
            with open(name, 'rb') as fh:
                return self.send(200, fh.read(), mimetypes.guess_type(name)[0] or 'application/octet-stream')
        self.send(404, fail('Not found.'))

    def do_POST(self):
        raw = self.rfile.read(int(self.headers.get('Content-Length') or 0)).decode()
        f = {k: v[0] for k, v in parse_qs(raw, keep_blank_values=True).items()}
        path = self.path.split('?')[0]
        with LOCK:
            if path in OPEN:
                return self.send(200, OPEN[path](f, None))
            if path not in SESSION and path not in STUDENT:
                return self.send(404, fail('Not found.'))
            user = session_user(self.headers)
            if user is None:
                return self.send(401, fail('Your session has expired. Please log in again.'))
            if path in SESSION:
                return self.send(200, SESSION[path](f, user))
            sid = num(f, 'studentId')
            s = student(sid) if sid in user.get('children', []) else None
            self.send(200, STUDENT[path](f, user, s) if s else fail('Unknown student.'))

    def log_message(self, *args):
        pass


def main():
    global DATA, FILES
    with open(sys.argv[1], encoding='utf-8') as fh:
        DATA = json.load(fh)
    FILES = os.path.join(os.path.dirname(os.path.abspath(sys.argv[1])), 'files')
    server = ThreadingHTTPServer(('localhost', int(sys.argv[2])), Handler)
    server.daemon_threads = True
    print('school server stand-in listening on http://localhost:%d' % server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == '__main__':
    main()
