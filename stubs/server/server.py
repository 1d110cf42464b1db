#!/usr/bin/env python3
"""Stand-in for the app's API server (ServerUrls.baseUrl, .../app/), Python 3 standard library only.

python3 stubs/server/server.py --port 8080 [--state FILE]   (binds 127.0.0.1)
Serves /app/<module>Inter/<method>.dhtml, /app/selectStock/*.html, /app/resource/... (PNGs, PDFs, the
update file), /app/wXShareUtils and the WeChat OAuth stand-in routes /sns/oauth2/access_token, /sns/userinfo.
Replies are computed from stubs/server/data and the request; users, follows, comments etc. live in memory
(and in --state FILE when given). The `sign` parameter is not checked.
SMS gateway stand-in: each code is printed on the console as "[sms] <phone> <code>".
Debug routes for tests (nothing secret): GET /debug/smscode?phone=P -> {"phone":P,"code":C};
GET /debug/set?version=N&errorFlag=F changes the version and error flag the server reports.
On register (and a first social login) the XMPP account is made with prosodyctl; skipped when that fails.
"""
import argparse, base64, gzip, hashlib, html, io, json, os, random, re, struct, subprocess, threading, time, zipfile, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, quote, unquote, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
def load(n): return json.load(open(os.path.join(HERE, 'data', n + '.json'), encoding='utf-8'))
COS, NEWS, WX, REPS, NOTS, MKT, FOUND, SITE = map(load, 'companies news wechat reports notices market found site'.split())
C = {c['code']: c for c in COS}
ORGS = dict(WX['orgs'])
GUEST = '4b1d5ac5e1e544b69fd96d1e6fc67878'
COMMON = {'ver', 'pt', 'devType', 'user', 'sign'}
SRC = '数据来源：全国中小企业股份转让系统'
ST = {'users': {}, 'follows': {}, 'comments': [], 'feedback': [], 'sms': {}, 'tokens': {}, 'heads': {},
      'cfg': {'version': SITE['version'], 'errorFlag': SITE['errorFlag']}}
LOCK = threading.Lock()
PROSODY_CFG = os.path.join(HERE, '..', 'prosody', 'prosody.cfg.lua')

def f2(x): return '%.2f' % x
def md5(s): return hashlib.md5(s.encode()).hexdigest()
def env(data=None, code=1, text='成功'):
    return {'msg': {'code': str(code), 'text': text, 'moduleFlag': '', 'typeFlag': ''}, 'data': {} if data is None else data}
def err(code, text): return env({}, code, text)
def gz(obj):
    try: raw = json.dumps(obj, ensure_ascii=False).encode('gbk')
    except UnicodeEncodeError: raw = json.dumps(obj).encode()
    return {'data': gzip.compress(raw).decode('latin-1')}
def b64(s): return base64.b64encode(s.encode()).decode()
def unb64(s):
    try: return base64.b64decode(s).decode('utf-8', 'replace')
    except Exception: return ''

# ---- quotes and company data
def quote_of(c):
    cl = [float(x) for x in c['close']]
    p, q = cl[-1], cl[-2]
    return p, q, p - q, (p - q) / q * 100
def pct(c): return f2(quote_of(c)[3]) + '%'
def follows(uid): return ST['follows'].setdefault(uid, list(SITE['follows']))
def gpzt(c, uid):
    p, q, ch, r = quote_of(c)
    return {'innerCode': c['inner'], 'companyCode': c['cc'], 'tradingDay': MKT['dates'][-1],
            'flag': '1' if c['code'] in follows(uid) else '0', 'newPrice': f2(p),
            'model': '做市转让' if c['mkt'] == '1' else '协议转让', 'changeOfPrice': f2(ch), 'changePCT': f2(r) + '%',
            'prevClosePrice': f2(q), 'lowPrice': f2(min(p, q) * 0.98), 'highPrice': f2(max(p, q) * 1.02),
            'turnoverVolume': f2(float(c['turn'][-1]) / p), 'turnoverValue': c['turn'][-1], 'volumeUnit': '万股', 'turnoverUnit': '万元'}
def by_cc(q): return next((c for c in COS if c['cc'] == q.get('companyCode') or c['code'] == q.get('companyCode')), None)
def st_row(c): return {'st_code': c['code'], 'st_name': c['name'], 'latest_price': f2(quote_of(c)[0]), 'net_change_ratio': pct(c)}
def ranked(cos, flag): return sorted(cos, key=lambda c: quote_of(c)[3], reverse=flag != '-1')
def in_cat(idf): return [c for c in COS if idf not in ('1', '2') or c['mkt'] == idf]
def fin_rows(c): return [dict(zip(('t', 'rev', 'np', 'cf', 'ta', 'tl', 'te'), f)) for f in c['fin']]
def growth(a, b): return f2((float(a) - float(b)) / float(b) * 100) if b else '--'

def vc_charts(c):
    hd = ['公司', '市盈率', '市净率', '总市值(亿元)', '代码', '内码', '公司代码']
    rows = [hd] + [[x['name'], f2(quote_of(x)[0] * float(x['shares']) / float(x['fin'][0][2])),
                    f2(quote_of(x)[0] * float(x['shares']) / float(x['fin'][0][6])),
                    f2(quote_of(x)[0] * float(x['shares']) / 10000), x['code'], x['inner'], x['cc']]
                   for x in COS if x['mkt'] == c['mkt']]
    return {'chatName': '同转让方式的新三板公司估值对比', 'source': SRC, 'bigList': [[{'name': v} for v in r] for r in rows]}

def notice_row(n, base):
    return {'st_code': n[1], 'st_name': C[n[1]]['name'], 'title': n[3], 'publish_date': n[2], 'url': base + 'resource/notice/%s.pdf' % n[0]}

def company_info(q, u, base):
    c = C.get(q.get('secuCode'))
    if not c: return env(gz({}))
    lab = dict(chiName='公司全称', establishmentDate='成立日期', officeAddr='办公地址', companyName='证券简称', state='状态',
               cityCode='所在城市', secretaryBD='董事会秘书', secuAffairsRepr='证券事务代表', source='公司概况')
    val = dict(chiName=c['name'] + '股份有限公司', establishmentDate=c['est'], officeAddr=c['addr'], companyName=c['name'],
               state='正常转让', cityCode=c['city'], secretaryBD=c['sec'], secuAffairsRepr=c['rep'], source=SRC)
    cl, tu = [float(x) for x in c['close']], [float(x) for x in c['turn']]
    spc = {'maxtradvalue': f2(max(tu)), 'mintradvalue': f2(min(tu)), 'maxvalue': f2(max(cl)), 'minvalue': f2(min(cl)),
           'source': SRC, 'TurnoverValueBar': '成交额', 'ClosePriceLine': '收盘价', 'turnoverUnit': '万元', 'closeUnit': '元',
           'sharePriceCharts': [{'TurnoverValue': t, 'dtime': d, 'ClosePrice': p} for d, p, t in zip(MKT['dates'], c['close'], c['turn'])]}
    return env(gz({'gpzt': gpzt(c, uid_of(q)), 'sharePriceChart': spc, 'vcCharts': vc_charts(c),
                   'companyProfile': {'industryIcon': c['icon'], 'chiName': val['chiName'], 'industryName': c['ind'], 'briefIntroText': c['intro']},
                   'notic': {'content': [notice_row(n, base) for n in NOTS if n[1] == c['code']][:3]}, 'companyInfo': [lab, val]}))

def leaders(q, u, base):
    c = by_cc(q)
    if not c: return env({'leaders': []})
    keys = ('leaderName', 'position', 'leaderGender', 'birthYM', 'leaderDegree', 'leaderTitle', 'ifIn', 'nationality', 'inDate')
    ls = [dict(zip(keys, l), ID='%s%02d' % (c['cc'], i),
               background='%s，%s，%s年出生，%s学历，%s，现任%s%s。' % (l[0], l[2], l[3][:4], l[4], l[5], c['name'], l[1]))
          for i, l in enumerate(c['leaders'])]
    return env({'leaders': ls[:3] if q.get('flag') == '1' else ls})

def ownership(q, u, base):
    c = by_cc(q)
    if not c: return env({})
    h, first, top10 = c['holder'][0], float(c['holder'][1]), float(c['holder'][2])
    return env({'ownershipStructure': {'chatName': '股权结构', 'source': SRC, 'firstPct': f2(first), 'top10Pct': f2(top10 - first),
                                       'otherPct': f2(100 - top10), 'companyName': h}})

def fin_summary(q, u, base):
    c = by_cc(q)
    if not c: return env(gz({}))
    f = fin_rows(c)
    perf = [{'titleName': '报告期', 'operatingrevenue': '营业收入(万元)', 'netProfit': '净利润(万元)', 'netOperateCashFlow': '经营现金流(万元)'}]
    yld = [{'titleName': '报告期', 'incomeGrowthRate': '收入增长率(%)', 'netProfitGrowthRate': '净利润增长率(%)',
            'netInterestRate': '销售净利率(%)', 'netAssetsYield': '净资产收益率(%)'}]
    ast = [{'titleName': '报告期', 'totalAssets': '资产总计(万元)', 'totalLiability': '负债合计(万元)',
            'totalShareholderEquity': '股东权益(万元)', 'total': '负债和股东权益(万元)'}]
    for i, r in enumerate(f):
        prev = f[i + 2] if i + 2 < len(f) else None
        perf.append({'titleName': r['t'], 'operatingrevenue': r['rev'], 'netProfit': r['np'], 'netOperateCashFlow': r['cf']})
        yld.append({'titleName': r['t'], 'incomeGrowthRate': growth(r['rev'], prev and prev['rev']),
                    'netProfitGrowthRate': growth(r['np'], prev and prev['np']),
                    'netInterestRate': f2(float(r['np']) / float(r['rev']) * 100), 'netAssetsYield': f2(float(r['np']) / float(r['te']) * 100)})
        ast.append({'titleName': r['t'], 'totalAssets': r['ta'], 'totalLiability': r['tl'], 'totalShareholderEquity': r['te'],
                    'total': str(int(r['tl']) + int(r['te']))})
    return env(gz({'PerformanceChart': perf, 'YieldRatioChart': yld, 'AssetStructureChart': ast}))

def fin_chart(q, u, base):
    c = by_cc(q)
    if not c: return env({})
    f = fin_rows(c)[::-1]
    fz = [float(r['tl']) / float(r['ta']) * 100 for r in f]
    return env({'financialSummaryChart': {
        'chartName': '财务摘要', 'maxvalue': f2(max(float(r['rev']) for r in f)), 'minvalue': '0', 'maxfzlvalue': f2(max(fz)),
        'minfzlvalue': f2(min(fz)), 'operatingrevenueBar': '营业收入', 'netProfitBar': '净利润', 'fzlLine': '资产负债率', 'source': SRC,
        'financialSummaryCharts': [{'operatingrevenue': r['rev'], 'netProfit': r['np'], 'fzl': f2(z), 'dtime': r['t']} for r, z in zip(f, fz)]}})

def home(q, u, base):
    d = {'pics': [{'id': b[0], 'title': b[1], 'weburl': base + b[2], 'url': base + 'resource/banner/%s.png' % b[0]} for b in SITE['banners']]}
    fs = [C[x] for x in follows(uid_of(q)) if x in C]
    if fs:
        hd = ['自选股', '最新价', '涨跌幅', '涨跌额', '成交额(万元)', '代码', '内码', '公司代码']
        rows = [hd] + [[c['name'], f2(quote_of(c)[0]), pct(c), f2(quote_of(c)[2]), c['turn'][-1], c['code'], c['inner'], c['cc']] for c in fs]
        d['charts'] = {'bigList': [[{'name': v} for v in r] for r in rows]}
    return env(gz(d))

def search(q, u, base):
    kw = next((v for k, v in q.items() if k not in COMMON), '').strip().upper()
    fs = follows(uid_of(q))
    hits = [c for c in COS if kw and (kw in c['code'] or kw in c['name'].upper() or kw in c['py'])]
    return env({'mySearch': [{'st_name': c['name'], 'st_code': c['code'], 'flag': '1' if c['code'] in fs else '0'} for c in hits]})

# ---- paged lists: the cookie is {"page": n}, sent back as idFlag / flagId
def page(items, flag, n=10):
    try: p = int(json.loads(flag)['page'])
    except Exception: p = 1
    return items[(p - 1) * n:p * n], {'page': p + 1, 'size': n, 'total': len(items)}
def news_row(n): return {'news_id': n[0], 'news_related_stock': '%s(%s)' % (C[n[1]]['name'], n[1]), 'publish_time': n[2],
                         'publish_org': n[3], 'news_title': n[4], 'news_summary': n[5]}
def wx_row(w, base): return {'news_id': w[0], 'publish_org_id': w[1], 'publish_org': ORGS[w[1]], 'publish_org_img': base + 'resource/org/%s.png' % w[1],
                             'news_related_stock': '%s(%s)' % (C[w[2]]['name'], w[2]), 'publish_time': w[3], 'news_title': w[4], 'news_summary': w[5]}
def rep_row(r): return {'yb_id': r[0], 'publish_time': r[2], 'publish_org': r[3], 'researcher': r[4], 'yb_title': r[5]}
def paged(key, rows, flag, zipped=False):
    items, ck = page(rows, flag)
    d = {key: {'content': items, 'cookie': ck}}
    return env(gz(d) if zipped else d)

def title_of(row, kind):
    if kind == 'r': return row[5], '%s研究员%s发布研究报告《%s》。' % (row[3], row[4].replace(',', '、'), row[5])
    return row[-2], row[-1]
def detail(q, u, base, kind):
    i = q.get('idFlag', '')
    row = next((x for x in {'n': NEWS, 'w': WX['items'], 'r': REPS}[kind] if x[0] == i), None)
    if not row: return env(gz({}))
    title, summary = title_of(row, kind)
    org = ORGS[row[1]] if kind == 'w' else row[3]
    body = [summary, '<img src="%sresource/article/%s.png">' % (base, i), '本文由%s发布，仅供参考，不构成投资建议。' % org]
    if kind == 'r':
        return env(gz({'reportDetial': {'yb_title': title, 'publish_time': row[2], 'publish_org': org, 'researcher': row[4],
                                        'yb_url': base + 'resource/report/%s.pdf' % i, 'yb_content': body}}))
    d = {'news_title': title, 'publish_time': row[2] if kind == 'n' else row[3], 'publish_org': org, 'news_content': body,
         'news_url': base + 'wXShareUtils?typeFlag=%s&newsId=%s' % ('1' if kind == 'n' else '2', i)}
    if kind == 'w': d['publish_org_id'] = row[1]
    return env(gz({'notic': d}))

def wx_by_org(q, u, base):
    name, oid = unb64(q.get('name', '')), q.get('id', '')
    rows = [wx_row(w, base) for w in WX['items'] if (oid and w[1] == oid) or (not oid and ORGS[w[1]] == name)]
    items, ck = page(rows, q.get('idFlag', ''))
    return env(gz({'notic': {'content': items, 'cookie': ck}} if items else {}))

# ---- users
def uid_of(q): return q.get('user') or GUEST
def user_by_id(q): return next((x for x in ST['users'].values() if x['id'] == q.get('user')), None)
def xmpp_account(name, pwd):
    cmd = ['prosodyctl'] + (['--config', PROSODY_CFG] if os.path.exists(PROSODY_CFG) else []) + ['register', name, 'localhost', pwd]
    try: subprocess.run(cmd, timeout=15, capture_output=True)
    except Exception: pass
def new_user(name, pwd, flag):
    u = ST['users'][name] = {'id': md5('xxsy:' + name), 'name': name, 'pwd': pwd, 'flag': flag, 'nick': '', 'head': '', 'online': False}
    xmpp_account(name, pwd)
    return u
def login_data(u): return {'user': u['id'], 'nickname': u['nick'], 'baseNickname': b64(u['nick']) if u['nick'] else '', 'headPic': u['head']}

def login(q, u, base):
    name, pwd, flag = q.get('userName', ''), q.get('password', ''), q.get('loginFlag') or 'local'
    u = ST['users'].get(name)
    if flag in ('sina', 'wx'):
        code = 4 if u else 1
        u = u or new_user(name, pwd, flag)
    elif not u: return err(5, '该账号未注册')
    elif u['pwd'] != pwd: return err(2, '用户名或密码错误')
    else: code = 1
    u['online'] = True
    return env(login_data(u), code, '登录成功')

def send_code(q, u, base):
    phone = q.get('phone') or q.get('mobile') or q.get('userName', '')
    if not re.fullmatch(r'1\d{10}', phone): return err(2, '手机号码格式不正确')
    code = ST['sms'][phone] = '%06d' % random.randint(0, 999999)
    print('[sms] %s %s' % (phone, code), flush=True)
    return env({}, 1, '验证码已发送')

def register(q, u, base):
    phone = q.get('phone') or q.get('mobile') or q.get('userName', '')
    code = q.get('validateCode') or q.get('code') or q.get('verifyCode', '')
    pwd = q.get('password', '')
    if phone in ST['users']: return err(2, '该手机号已注册')
    if not code or ST['sms'].get(phone) != code: return err(3, '验证码错误')
    if not pwd: return err(3, '密码不能为空')
    del ST['sms'][phone]
    u = new_user(phone, pwd, 'local')
    u['online'] = True
    return env({'user': u['id']}, 1, '注册成功')

def update_info(q, u, base, ok):
    if not u: return err(2, '请先登录')
    d = {}
    if q.get('pic'):
        try: raw = base64.b64decode(q['pic'])
        except Exception: return err(2, '头像格式错误')
        path = 'resource/head/%s_%d.jpg' % (u['id'], len(ST['heads']) + 1)
        ST['heads'][path] = base64.b64encode(raw).decode()
        u['head'] = d['headPic'] = path
    if 'nickname' in q or 'baseNickname' in q:
        nick = unb64(q['baseNickname']).strip() if q.get('baseNickname') else q.get('nickname', '').strip()
        if not nick: return err(2, '昵称不能为空')
        u['nick'] = nick
    if not d and 'nickname' not in q and 'baseNickname' not in q: return err(2, '没有要修改的内容')
    return env(d, ok, '修改成功')

def change_pwd(q, u, base):
    if not u: return err(2, '请先登录')
    if u['pwd'] != q.get('oldPassword'): return err(2, '原密码错误')
    if not q.get('newPassword'): return err(2, '新密码不能为空')
    u['pwd'] = q['newPassword']
    xmpp_account(u['name'], u['pwd'])
    return env({}, 1, '密码修改成功')

def reset_pwd(q, u, base):
    name = q.get('email', '')
    if name not in ST['users']: return err(2, '该账号未注册')
    print('[mail] password reset link for %s' % name.replace('*', '@'), flush=True)
    return env({}, 1, '重置密码的邮件已发送，请查收' if q.get('loginType') == '0' else '重置密码的短信已发送，请查收')

def offline(q, u, base):
    if u: u['online'] = False
    return env({}, 1, '已退出登录')

def feedback(q, u, base):
    text = q.get('content', '').strip()
    if not text: return err(2, '反馈内容不能为空')
    ST['feedback'].append({'user': q.get('userId') or uid_of(q), 'content': text, 'time': time.strftime('%Y-%m-%d %H:%M:%S')})
    return env({}, 1, '感谢反馈')

# ---- follows
def codes(q): return [x for x in re.split(r'[,;@|\s]+', q.get('secuCode', '')) if x]
def follow(q, u, base):
    if not u: return err(2, '请先登录')
    fs, cs = follows(u['id']), codes(q)
    if not cs or any(x not in C for x in cs): return err(2, '股票代码不存在')
    if all(x in fs for x in cs): return err(2, '已关注该股票')
    fs += [x for x in cs if x not in fs]
    return env({}, 1, '关注成功')
def unfollow(q, u, base):
    if not u: return err(2, '请先登录')
    fs, cs = follows(u['id']), codes(q)
    if not any(x in fs for x in cs): return err(2, '未关注该股票')
    fs[:] = [x for x in fs if x not in cs]
    return env({}, 1, '已取消关注')
def to_top(q, u, base):
    if not u: return err(2, '请先登录')
    fs, cs = follows(u['id']), codes(q)
    if not cs or cs[0] not in fs: return err(2, '未关注该股票')
    fs.remove(cs[0]); fs.insert(0, cs[0])
    return env({}, 1, '置顶成功')
def reorder(q, u, base):
    if not u: return err(2, '请先登录')
    fs = follows(u['id'])
    fs[:] = [x for x in dict.fromkeys(codes(q)) if x in C]
    return env({}, 1, '保存成功')

# ---- comments
def comments(q, u, base):
    cs = [c for c in ST['comments'] if c['idFlag'] == q.get('idFlag') and c['type'] == q.get('type')][::-1]
    return env({'comments': [{k: c[k] for k in ('content', 'id', 'nickName', 'headPic', 'createDate')} for c in cs]})
def add_comment(q, u, base):
    if not unb64(q.get('content', '')).strip(): return err(2, '评论内容不能为空')
    if not q.get('idFlag'): return err(2, '评论对象不存在')
    ST['comments'].append({'id': str(len(ST['comments']) + 1), 'idFlag': q['idFlag'], 'type': q.get('type', ''), 'content': q['content'],
                           'nickName': u['nick'] if u else '', 'headPic': u['head'] if u else '', 'createDate': time.strftime('%Y-%m-%d %H:%M:%S')})
    return env({}, 1, '评论成功')

# ---- market and found
def series(key, turn, tab_key, name):
    ix, tv = [float(x) for x in MKT[key]], [float(x) for x in MKT[turn]]
    chart = {'chartName': name, 'cjlMax': f2(max(tv) * 1.2), 'cjlMain': '0', 'zsMax': f2(max(ix) * 1.01), 'zsMain': f2(min(ix) * 0.99),
             'source': SRC, 'volumeBar': '成交额', 'latest_indexLine': '指数', 'unitLeft': '亿元', 'unitRight': '点',
             ('thirdIndexChat' if key == 'third' else 'threeBoardMarketMakerChat'):
                 [{'turnover': t, 'latest_index': i, 'publish_date': d} for d, i, t in zip(MKT['dates'], MKT[key], MKT[turn])]}
    tab = {'publish_date': MKT['dates'][-1], 'latest_index': f2(ix[-1]), 'open_index': f2(ix[-2]), 'net_change_volume': f2(ix[-1] - ix[-2]),
           'net_change_ratio': f2((ix[-1] - ix[-2]) / ix[-2] * 100) + '%', 'high_index': f2(max(ix[-2:]) * 1.003),
           'low_index': f2(min(ix[-2:]) * 0.997), 'volume': MKT['vol'][-1], 'turnover': MKT[turn][-1], 'volumeUnit': '亿股', 'turnoverUnit': '亿元'}
    return chart, {tab_key: tab}
def rise_fall(cos):
    up, down = ranked(cos, '1'), ranked(cos, '-1')
    return {'increaseLists': [st_row(c) for c in up if quote_of(c)[3] > 0][:5], 'declineLists': [st_row(c) for c in down if quote_of(c)[3] < 0][:5]}
def market(q, u, base):
    t, tt = series('third', 'thirdTurn', 'thirdIndexs', '三板成指')
    m, mt = series('mm', 'mmTurn', 'marketMakers', '三板做市指数')
    rows = [{'volume': v, 'turnover': t2, 'stock_amount': a, 'publish_date': d} for d, v, t2, a in zip(MKT['dates'], MKT['vol'], MKT['thirdTurn'], MKT['amount'])]
    vol, tv, am = [float(x) for x in MKT['vol']], [float(x) for x in MKT['thirdTurn']], [float(x) for x in MKT['amount']]
    ts = {'chartName': '成交概况', 'volMax': f2(max(vol) * 1.2), 'volMain': '0', 'turnMax': f2(max(tv) * 1.2), 'turnMain': '0', 'source': SRC,
          'volumnBar': '成交量', 'turnoverLine': '成交额', 'unitLeft': '亿股', 'unitRight': '亿元', 'transactionStatus': rows}
    sa = {'chartName': '挂牌公司家数', 'saMax': f2(max(am) + 10), 'saMain': f2(min(am) - 10), 'source': SRC, 'stock_amountLine': '挂牌家数',
          'unit': '家', 'stockAmounts': rows}
    return env(gz({'thirdIndex': t, 'thirdIndexTab': tt, 'marketMaker': m, 'marketMakerTab': mt, 'tStatus': ts, 'sAmount': sa,
                   'changeRatioChat': rise_fall(in_cat('1'))}))
def found_list(key):
    def h(q, u, base):
        out = []
        for r in FOUND[key]:
            d = {'st_code': r[0], 'st_name': C[r[0]]['name'], 'publish_time': r[1], 'latest_price': f2(quote_of(C[r[0]])[0])}
            d.update({'st_trading_type_former': r[2], 'st_trading_type_post': r[3]} if len(r) > 3 else {'st_trading_type': r[2]})
            out.append(d)
        return env({'notic': out})
    return h
def tips(q, u, base):
    return env({'notic': {k: {'count': str(len(FOUND[k])), 'publish_date': max(r[1] for r in FOUND[k]) + ' 00:00:00'}
                          for k in ('stock_new', 'directional_issuance', 'stock_transfer', 'stock_trading_type_change', 'stock_join_broker_trading')}})
def schedule(q, u, base):
    day = q.get('idFlag') or max(r[0] for r in FOUND['schedule'])
    rows = [[C[r[1]]['name'], r[2], r[3], r[1]] for r in FOUND['schedule'] if r[0] == day]
    big = [['公司', '事项', '内容', '代码']] + rows if rows else []
    return env(gz({'charts': {'dateTime': day, 'bigList': [[{'name': v} for v in r] for r in big]}}))

# ---- web pages
def page_html(title, body, meta=None):
    t = html.escape(json.dumps(meta, ensure_ascii=False) if meta else title, quote=False)
    return ('<!DOCTYPE html><html><head><meta charset="utf-8"><title>%s</title></head><body><h3>%s</h3>%s</body></html>'
            % (t, html.escape(title), body)).encode()
def stock_page(base, path, title, cs, p, extra=''):
    size = 4
    pages = max(1, (len(cs) + size - 1) // size)
    url = lambda n: base + '%s?%spage=%d' % (path, extra, n)
    li = ''.join('<li><a href="%spick/%s/%s/stock">%s %s %s</a></li>' % (base, quote(c['name']), c['code'], c['name'], c['code'], pct(c))
                 for c in (C[x] for x in cs[(p - 1) * size:p * size]))
    nav = ('<a href="%s">上一页</a> ' % url(p - 1) if p > 1 else '') + ('<a href="%s">下一页</a>' % url(p + 1) if p < pages else '')
    return page_html(title, '<ul>%s</ul>%s' % (li, nav), {'currpage': url(p), 'prepage': url(max(1, p - 1)), 'type': 0 if p == 1 else 1})

def share_page(q, base):
    t, i = q.get('typeFlag'), q.get('newsId', '')
    kind = {'1': 'n', '2': 'w', '3': 'r'}.get(t, 'n')
    row = next((x for x in {'n': NEWS, 'w': WX['items'], 'r': REPS}[kind] if x[0] == i), None)
    if not row: return None
    title, text = title_of(row, kind)
    return 200, 'text/html; charset=utf-8', page_html(title, '<p>%s</p>' % html.escape(text))

# ---- files
def png(path):
    h = hashlib.md5(path.encode()).digest()
    w, ht = (96, 32) if 'banner' in path else (16, 16)
    raw = b''.join(b'\0' + bytes(h[:3]) * w for _ in range(ht))
    ch = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    return b'\x89PNG\r\n\x1a\n' + ch(b'IHDR', struct.pack('>IIBBBBB', w, ht, 8, 2, 0, 0, 0)) + ch(b'IDAT', zlib.compress(raw)) + ch(b'IEND', b'')
def pdf(text):
    s = 'BT /F1 12 Tf 20 50 Td (%s) Tj ET' % re.sub(r'[^A-Za-z0-9 ._-]', '', text)
    objs = ['<</Type/Catalog/Pages 2 0 R>>', '<</Type/Pages/Kids[3 0 R]/Count 1>>',
            '<</Type/Page/Parent 2 0 R/MediaBox[0 0 300 100]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>',
            '<</Length %d>>stream\n%s\nendstream' % (len(s), s), '<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>']
    out, offs = '%PDF-1.4\n', []
    for n, o in enumerate(objs, 1):
        offs.append(len(out)); out += '%d 0 obj\n%s\nendobj\n' % (n, o)
    x = len(out)
    out += 'xref\n0 %d\n0000000000 65535 f \n' % (len(objs) + 1) + ''.join('%010d 00000 n \n' % o for o in offs)
    return (out + 'trailer\n<</Size %d/Root 1 0 R>>\nstartxref\n%d\n%%%%EOF\n' % (len(objs) + 1, x)).encode()
def apk():
    b = io.BytesIO()
    with zipfile.ZipFile(b, 'w') as z: z.writestr('README.txt', 'xxsy update package, version %s\n' % ST['cfg']['version'])
    return b.getvalue()
def resource(rest):
    if 'resource/' + rest in ST['heads']: return 'image/jpeg', base64.b64decode(ST['heads']['resource/' + rest])
    if rest.endswith('.pdf'): return 'application/pdf', pdf('XXSY document ' + os.path.basename(rest)[:-4])
    if rest.endswith('.apk'): return 'application/vnd.android.package-archive', apk()
    if re.search(r'\.(png|jpg|jpeg|gif)$', rest): return 'image/png', png(rest)
    return None

# ---- WeChat OAuth stand-in
def wx_token(q):
    if not q.get('code'): return {'errcode': 40029, 'errmsg': 'invalid code'}
    tok, oid = 'tok' + md5('t' + q['code'])[:24], 'wx' + md5('o' + q['code'])[:16]
    ST['tokens'][tok] = oid
    return {'access_token': tok, 'expires_in': 7200, 'refresh_token': 'r' + tok, 'openid': oid, 'scope': 'snsapi_userinfo', 'unionid': 'u' + oid}
def wx_userinfo(q, base):
    oid = ST['tokens'].get(q.get('access_token'))
    if not oid or oid != q.get('openid', oid): return {'errcode': 40001, 'errmsg': 'invalid credential'}
    return {'openid': oid, 'nickname': '微信用户' + oid[-4:], 'sex': 1, 'province': 'Beijing', 'city': 'Beijing', 'country': 'CN',
            'headimgurl': base + 'resource/wxhead/%s.png' % oid, 'privilege': [], 'unionid': 'u' + oid}

H = {
    'userLogin': login, 'pushValidateCode': send_code, 'userRegisterInter': register,
    'updateInfo': lambda q, u, b: update_info(q, u, b, 0), 'updateMyInfo': lambda q, u, b: update_info(q, u, b, 1),
    'updateUserPwd': change_pwd, 'sendPwdEmail': reset_pwd, 'offlineUser': offline, 'addFeedBack': feedback,
    'getVersion': lambda q, u, b: env({'version': {'name': ST['cfg']['version'], 'url': b + 'resource/app/xxsy.apk'}}),
    'getTradingStatus': lambda q, u, b: env({'flag': ST['cfg']['errorFlag']}),
    'searchCompany': search, 'attentionCompany': follow, 'unAttentionCompany': unfollow, 'topMyCompany': to_top, 'myStockOrderList': reorder,
    'getCompanyInfoOne': company_info, 'getSecuDetails': lambda q, u, b: env({'gpzt': gpzt(C[q['secuCode']], uid_of(q))} if q.get('secuCode') in C else {}),
    'getLeader': leaders, 'ownershipStructure': ownership, 'getFinancialSummary': fin_summary, 'getFinancialSummaryChat': fin_chart,
    'getValuationContrastChart': lambda q, u, b: env({'vcCharts': vc_charts(by_cc(q))} if by_cc(q) else {}),
    'newAlvatorIndex': home,
    'getCompanyNews': lambda q, u, b: paged('companyNews', [news_row(n) for n in NEWS if n[1] == q.get('secuCode')], q.get('flagId', '')),
    'getAllCompanyNews': lambda q, u, b: paged('notic', [news_row(n) for n in NEWS], q.get('idFlag', ''), True),
    'getCompanyNewsDetail': lambda q, u, b: detail(q, u, b, 'n'),
    'getWeChat': lambda q, u, b: paged('notic', [wx_row(w, b) for w in WX['items']], q.get('idFlag', ''), True),
    'getWxByOrgId': wx_by_org, 'getWeChatDetail': lambda q, u, b: detail(q, u, b, 'w'),
    'getAllResearchReport': lambda q, u, b: paged('reports', [rep_row(r) for r in REPS], q.get('idFlag', '')),
    'getReportBySecuCode': lambda q, u, b: paged('secRreport', [rep_row(r) for r in REPS if r[1] == q.get('secuCode')], q.get('flagId', '')),
    'getResearchReportDetail': lambda q, u, b: detail(q, u, b, 'r'),
    'getNotice': lambda q, u, b: paged('notic', [notice_row(n, b) for n in NOTS if n[1] == q.get('secuCode')], q.get('idFlag', '')),
    'getAnnouncementList': lambda q, u, b: paged('notic', [notice_row(n, b) for n in NOTS], q.get('idFlag', '')),
    'getComment': comments, 'addComment': add_comment,
    'getMarket': market, 'getTheThirdIndextTab': lambda q, u, b: env({'marketMakerTab': series('mm', 'mmTurn', 'marketMakers', '')[1]}),
    'getChangeRatio': lambda q, u, b: env({'changeRatioChat': rise_fall(in_cat(q.get('idFlag')))}),
    'getChangeRatios': lambda q, u, b: env(gz({'changeRatioChat': {'changeRatios': [st_row(c) for c in ranked(in_cat(q.get('idFlag')), q.get('flagId'))]}})),
    'getTipsCount': tips, 'getStockNew': found_list('stock_new'), 'getFixedIncreaseDistribution': found_list('directional_issuance'),
    'getIncreaseShare': found_list('stock_transfer'), 'getTradingTypeChange': found_list('stock_trading_type_change'),
    'getJoinBrokerTrading': found_list('stock_join_broker_trading'), 'getSchIncPlan': schedule,
    'getSelStockPage': lambda q, u, b: env({'url': b + 'selectStock/pick.html?flagId=%s&page=1' % (q.get('flagId') if q.get('flagId') in SITE['picks'] else '1')}),
    'getChancePage': lambda q, u, b: env({'url': b + 'selectStock/chance.html?page=1'}),
}

class Handler(BaseHTTPRequestHandler):
    protocol_version = 'HTTP/1.1'

    def send(self, code, ctype, body, extra=()):
        self.send_response(code)
        self.send_header('Content-Type', ctype)
        self.send_header('Content-Length', str(len(body)))
        for k, v in extra: self.send_header(k, v)
        self.end_headers()
        if self.command != 'HEAD': self.wfile.write(body)

    def do_GET(self): self.route({})
    def do_HEAD(self): self.route({})
    def do_POST(self):
        body = self.rfile.read(int(self.headers.get('Content-Length') or 0)).decode('utf-8', 'replace')
        # values the app URL-encodes before form encoding (CJK text) arrive encoded twice
        self.route({k: unquote(v) if re.search('%[0-9A-Fa-f]{2}', v) else v for k, v in parse_qsl(body, keep_blank_values=True)})

    def route(self, form):
        u = urlsplit(self.path)
        q = dict(parse_qsl(u.query, keep_blank_values=True)); q.update(form)
        base = 'http://%s/app/' % (self.headers.get('Host') or '127.0.0.1:%d' % self.server.server_port)
        with LOCK:
            try: r = self.answer(u.path, q, base)
            except Exception as e:
                print('[error] %s: %r' % (self.path, e), flush=True)
                r = 500, 'text/plain', b'server error'
            if ARGS.state: json.dump(ST, open(ARGS.state, 'w'), ensure_ascii=False)
        if r is None: return self.send(404, 'text/plain', b'not found')
        code, ctype, body = r
        m = re.fullmatch(r'bytes=(\d+)-(\d*)', self.headers.get('Range', ''))
        if m and code == 200 and not ctype.startswith(('application/json', 'text/')):
            a, b = int(m.group(1)), min(int(m.group(2) or len(body) - 1), len(body) - 1)
            return self.send(206, ctype, body[a:b + 1], [('Content-Range', 'bytes %d-%d/%d' % (a, b, len(body))), ('Accept-Ranges', 'bytes')])
        self.send(code, ctype, body)

    def answer(self, path, q, base):
        js = lambda o: (200, 'application/json; charset=utf-8', json.dumps(o).encode())
        m = re.fullmatch(r'/app/(\w+)Inter/(\w+)\.dhtml', path)
        if m:
            name = re.sub(r'%sInter$' % m.group(1), '', m.group(2), flags=re.I)
            h = H.get(name)
            return js(h(q, user_by_id(q), base)) if h else None
        if path.startswith('/app/selectStock/'):
            n = path[17:].rsplit('.', 1)[0]
            p = int(q.get('page') or 1) if (q.get('page') or '1').isdigit() else 1
            if n == 'pick':
                f = q.get('flagId') if q.get('flagId') in SITE['picks'] else '1'
                return 200, 'text/html; charset=utf-8', stock_page(base, 'selectStock/pick.html', SITE['picks'][f][0], SITE['picks'][f][1], p, 'flagId=%s&' % f)
            if n == 'chance':
                return 200, 'text/html; charset=utf-8', stock_page(base, 'selectStock/chance.html', SITE['chance'][0], SITE['chance'][1], p)
            if n in SITE['pages']:
                t, text = SITE['pages'][n]
                return 200, 'text/html; charset=utf-8', page_html(t, '<p>%s</p>' % html.escape(text))
            return None
        if path.startswith('/app/resource/'):
            r = resource(unquote(path[14:]))
            return (200,) + r if r else None
        if path == '/app/wXShareUtils': return share_page(q, base)
        if path.endswith('/sns/oauth2/access_token'): return js(wx_token(q))
        if path.endswith('/sns/userinfo'): return js(wx_userinfo(q, base))
        if path == '/debug/smscode': return js({'phone': q.get('phone', ''), 'code': ST['sms'].get(q.get('phone', ''), '')})
        if path == '/debug/set':
            ST['cfg'].update({k: v for k, v in q.items() if k in ST['cfg']})
            return js(ST['cfg'])
        return None

    def log_message(self, fmt, *a):
        if not ARGS.quiet: super().log_message(fmt, *a)

if __name__ == '__main__':
    ap = argparse.ArgumentParser(description='API stand-in server')
    ap.add_argument('--port', type=int, default=8080)
    ap.add_argument('--state', help='JSON file that keeps users, follows, comments etc. across restarts')
    ap.add_argument('--quiet', action='store_true', help='no request log')
    ARGS = ap.parse_args()
    if ARGS.state and os.path.exists(ARGS.state): ST.update(json.load(open(ARGS.state, encoding='utf-8')))
    srv = ThreadingHTTPServer(('127.0.0.1', ARGS.port), Handler)
    print('API stand-in on http://127.0.0.1:%d/app/' % ARGS.port, flush=True)
    srv.serve_forever()
