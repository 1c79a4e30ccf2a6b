/*
 * Stand-in for the app's JSON server, written for running and testing the app here. It is not the
 * real server: it answers the same GET endpoints with the same JSON shape
 * {"status_code", "status", "message", "data"} from a small made-up data set kept in memory.
 *
 * In memory: districts and their blocks, the two languages, rice categories and varieties (names
 * stored "English+Local"), users (dealers with user_type 1, farmers with user_type 2), the dealers'
 * current stock rows, the stock history (one group, grp_set, per change, holding the dealer's whole
 * stock after that change) and the dealers' demands. Each start loads the data set anew; nothing is
 * written to disk.
 *
 * Endpoints are chosen by the last path segment, whatever comes before it, so
 * /irri_seed/api/district and /seed/api/district are the same. Every call needs token= equal to the
 * app's Constants.TOKEN.
 *
 * Run alone (JDK only): java stubs/server/stub/SeedServer.java 8080
 * In tests:             SeedServer s = SeedServer.start(0); ... s.port() ... s.stop();
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;

public class SeedServer {

    public static final String TOKEN = "M3RpbWV4U2VlZENhc3Q=";
    static final int PAGE_SIZE = 10;
    static final int DEALER = 1;
    static final int FARMER = 2;

    // ---------------------------------------------------------------- records kept in memory

    static class District {
        int id; String name;
        District(int id, String name) { this.id = id; this.name = name; }
    }

    static class Block {
        int id; int districtId; String name;
        Block(int id, int districtId, String name) { this.id = id; this.districtId = districtId; this.name = name; }
    }

    static class Category {
        int id; String name;
        Category(int id, String name) { this.id = id; this.name = name; }
    }

    static class Variety {
        int id; int cateId; String name, duration, suitable, grain, height, potential, season, addedDate;
        Variety(int id, int cateId, String name, String duration, String suitable, String grain,
                String height, String potential, String season, String addedDate) {
            this.id = id; this.cateId = cateId; this.name = name; this.duration = duration;
            this.suitable = suitable; this.grain = grain; this.height = height;
            this.potential = potential; this.season = season; this.addedDate = addedDate;
        }
    }

    static class User {
        int id; int type; String name, phone, questn, idnos, firmname, licence, village, gpName, addedTime;
        int districtId, blockId;
    }

    static class StockRow {
        int id; int userId; int verId; long itemval, ossc, priv;
        StockRow(int id, int userId, int verId, long itemval, long ossc, long priv) {
            this.id = id; this.userId = userId; this.verId = verId;
            this.itemval = itemval; this.ossc = ossc; this.priv = priv;
        }
        StockRow copy() { return new StockRow(id, userId, verId, itemval, ossc, priv); }
    }

    static class StockGroup {
        int grpSet; int userId; long time; List<StockRow> rows;
    }

    static class Demand {
        int id; int dealerId, districtId, blockId, cateId, verId, season; String qtys, qtysMans, year; long time;
    }

    // ---------------------------------------------------------------- state

    private final Map<Integer, District> districts = new LinkedHashMap<Integer, District>();
    private final Map<Integer, Block> blocks = new LinkedHashMap<Integer, Block>();
    private final List<String> languages = new ArrayList<String>();
    private final Map<Integer, Category> categories = new LinkedHashMap<Integer, Category>();
    private final Map<Integer, Variety> varieties = new LinkedHashMap<Integer, Variety>();
    private final Map<Integer, User> users = new LinkedHashMap<Integer, User>();
    private final Map<Integer, StockRow> stock = new LinkedHashMap<Integer, StockRow>();
    private final List<StockGroup> history = new ArrayList<StockGroup>();
    private final List<Demand> demands = new ArrayList<Demand>();
    private int nextUserId, nextStockId, nextGrpSet, nextDemandId;

    private HttpServer http;

    // ---------------------------------------------------------------- start / stop

    public static SeedServer start(int port) throws IOException {
        SeedServer s = new SeedServer();
        s.load();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        s.http.createContext("/", s.new Handler());
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        SeedServer s = start(port);
        System.out.println("SeedServer listening on http://127.0.0.1:" + s.port() + "/");
    }

    // ---------------------------------------------------------------- data set

    private void load() {
        districts.put(1, new District(1, "Cuttack"));
        districts.put(2, new District(2, "Puri"));
        districts.put(3, new District(3, "Khordha"));
        blocks.put(1, new Block(1, 1, "Athagarh"));
        blocks.put(2, new Block(2, 1, "Banki"));
        blocks.put(3, new Block(3, 1, "Niali"));
        blocks.put(4, new Block(4, 2, "Pipili"));
        blocks.put(5, new Block(5, 2, "Nimapara"));
        blocks.put(6, new Block(6, 3, "Balianta"));
        blocks.put(7, new Block(7, 3, "Jatni"));

        languages.add("English");
        languages.add("Odiya");

        categories.put(1, new Category(1, "Short Duration+ସ୍ୱଳ୍ପ ଅବଧି"));
        categories.put(2, new Category(2, "Medium Duration+ମଧ୍ୟମ ଅବଧି"));
        categories.put(3, new Category(3, "Long Duration+ଦୀର୍ଘ ଅବଧି"));

        addVariety(new Variety(1, 1, "Early Pearl+ଆଗୁଆ ମୁକ୍ତା", "95-100 days", "Upland", "Short bold", "90-95 cm", "3.5-4.0 t/ha", "Kharif", "2024-01-15"));
        addVariety(new Variety(2, 1, "Quick Harvest+ଶୀଘ୍ର ଅମଳ", "105-110 days", "Medium land", "Long slender", "95-100 cm", "4.0-4.5 t/ha", "Kharif, Rabi", "2024-01-15"));
        addVariety(new Variety(3, 1, "Dry Star+ଶୁଖିଲା ତାରା", "100-105 days", "Drought-prone upland", "Medium slender", "85-90 cm", "3.0-3.5 t/ha", "Kharif", "2024-01-15"));
        addVariety(new Variety(4, 2, "Green Field+ସବୁଜ କ୍ଷେତ", "125-130 days", "Irrigated medium land", "Long slender", "105-110 cm", "5.0-5.5 t/ha", "Kharif, Rabi", "2024-01-15"));
        addVariety(new Variety(5, 2, "River Grain+ନଦୀ ଶସ୍ୟ", "130-135 days", "Rainfed shallow lowland", "Medium bold", "110-115 cm", "4.5-5.0 t/ha", "Kharif", "2024-01-15"));
        addVariety(new Variety(6, 2, "Flood Guard+ବନ୍ୟା ରକ୍ଷୀ", "135-140 days", "Flood-prone lowland", "Short bold", "100-105 cm", "4.5-5.0 t/ha", "Kharif", "2024-01-15"));
        addVariety(new Variety(7, 3, "Long Gold+ଦୀର୍ଘ ସୁନା", "145-150 days", "Medium lowland", "Medium slender", "115-120 cm", "5.5-6.0 t/ha", "Kharif", "2024-01-15"));
        addVariety(new Variety(8, 3, "Deep Water+ଗଭୀର ଜଳ", "155-160 days", "Deep water lowland", "Long bold", "130-140 cm", "3.5-4.0 t/ha", "Kharif", "2024-01-15"));

        addUser(1, DEALER, "Dealer One", "9000000001", 1, 1, "One Agro Seeds", "LIC-CTC-0001", "Village A", "GP Alpha");
        addUser(2, DEALER, "Dealer Two", "9000000002", 2, 4, "Two Krishi Kendra", "LIC-PUR-0002", "Village B", "GP Beta");
        addUser(3, DEALER, "Dealer Three", "9000000003", 3, 7, "Three Farm Inputs", "LIC-KHO-0003", "Village C", "GP Gamma");
        User farmer = addUser(4, FARMER, "Farmer One", "9000000004", 1, 2, null, null, null, null);
        farmer.questn = "Aadhar card";
        farmer.idnos = "1111 2222 3333";
        nextUserId = 5;

        addStock(new StockRow(1, 1, 1, 500, 300, 200));
        addStock(new StockRow(2, 1, 4, 250, 150, 100));
        addStock(new StockRow(3, 1, 7, 120, 120, 0));
        addStock(new StockRow(4, 2, 1, 300, 200, 100));
        addStock(new StockRow(5, 2, 5, 400, 250, 150));
        addStock(new StockRow(6, 3, 2, 150, 100, 50));
        addStock(new StockRow(7, 3, 8, 200, 200, 0));
        nextStockId = 8;

        // One history group per dealer for the stock above (1 Jun 2024 and the next two days, 10:00 IST).
        nextGrpSet = 1;
        snapshot(1, 1717216200L);
        snapshot(2, 1717302600L);
        snapshot(3, 1717389000L);

        nextDemandId = 1;
        addDemand(1, 1, 1, 1, 1, "200", "150", 0, "2024", 1715317200L);
        addDemand(1, 1, 1, 2, 4, "100", "80", 1, "2024", 1730523600L);
    }

    private void addVariety(Variety v) { varieties.put(v.id, v); }

    private User addUser(int id, int type, String name, String phone, int districtId, int blockId,
                         String firmname, String licence, String village, String gpName) {
        User u = new User();
        u.id = id; u.type = type; u.name = name; u.phone = phone;
        u.districtId = districtId; u.blockId = blockId;
        u.firmname = firmname; u.licence = licence; u.village = village; u.gpName = gpName;
        u.addedTime = "2024-05-01 09:00:00";
        users.put(id, u);
        return u;
    }

    private void addStock(StockRow r) { stock.put(r.id, r); }

    private void addDemand(int dealerId, int districtId, int blockId, int cateId, int verId,
                           String qtys, String qtysMans, int season, String year, long time) {
        Demand d = new Demand();
        d.id = nextDemandId++;
        d.dealerId = dealerId; d.districtId = districtId; d.blockId = blockId;
        d.cateId = cateId; d.verId = verId; d.qtys = qtys; d.qtysMans = qtysMans;
        d.season = season; d.year = year; d.time = time;
        demands.add(d);
    }

    /** Records the dealer's whole current stock as a new history group. */
    private void snapshot(int userId, long time) {
        StockGroup g = new StockGroup();
        g.grpSet = nextGrpSet++;
        g.userId = userId;
        g.time = time;
        g.rows = new ArrayList<StockRow>();
        for (StockRow r : dealerStock(userId)) g.rows.add(r.copy());
        history.add(g);
    }

    private List<StockRow> dealerStock(int userId) {
        List<StockRow> list = new ArrayList<StockRow>();
        for (StockRow r : stock.values()) if (r.userId == userId) list.add(r);
        return list;
    }

    private static long sum(Collection<StockRow> rows) {
        long t = 0;
        for (StockRow r : rows) t += r.itemval;
        return t;
    }

    // ---------------------------------------------------------------- HTTP

    class Handler implements HttpHandler {
        @Override
        public void handle(HttpExchange ex) throws IOException {
            Map<String, Object> answer;
            try {
                String path = ex.getRequestURI().getRawPath();
                String name = path.substring(path.lastIndexOf('/') + 1);
                Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());
                synchronized (SeedServer.this) {
                    answer = route(name, q);
                }
            } catch (Exception e) {
                answer = fail("Server error: " + e);
            }
            byte[] body = Json.write(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            ex.sendResponseHeaders(200, body.length);
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<String, String>();
        if (raw == null || raw.isEmpty()) return q;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq);
            String v = eq < 0 ? "" : part.substring(eq + 1);
            q.put(decode(k), decode(v));
        }
        return q;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    Map<String, Object> route(String name, Map<String, String> q) {
        if (!TOKEN.equals(q.get("token"))) return fail("Invalid or missing token");
        switch (name) {
            case "district": return district();
            case "allblocks": return allblocks();
            case "lang": return lang();
            case "varietycate": return varietycate();
            case "Allvarieties": return allvarieties(q);
            case "varieties": return varietiesList();
            case "login": return login(q);
            case "register": return register(q);
            case "demandadd": return demandadd(q);
            case "demandall": return demandall(q);
            case "dealersstock": return dealersstock(q);
            case "adddealerstock": return adddealerstock(q);
            case "deletedealerstock": return deletedealerstock(q);
            case "stockall": return stockall(q);
            case "getverity_history": return getverityHistory(q);
            case "seedavaiability": return seedavaiability(q);
            case "seedavaiabilitydelr": return seedavaiabilitydelr(q);
            case "dealers": return dealers(q);
            case "getverity": return getverity(q);
            default: return fail("Unknown endpoint: " + name);
        }
    }

    // ---------------------------------------------------------------- answers

    static Map<String, Object> ok(String message, List<?> data) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("status_code", 1);
        m.put("status", "Success");
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    static Map<String, Object> fail(String message) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("status_code", 0);
        m.put("status", "Failed");
        m.put("message", message);
        m.put("data", new ArrayList<Object>());
        return m;
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String str(Object o) { return o == null ? null : String.valueOf(o); }

    /** Value of a parameter, or "" when absent. */
    static String p(Map<String, String> q, String k) {
        String v = q.get(k);
        return v == null ? "" : v.trim();
    }

    /** An id filter: empty or "0" means no filter (returns 0); otherwise the number, or -1 if not a number. */
    static int filterId(Map<String, String> q, String k) {
        String v = p(q, k);
        if (v.isEmpty()) return 0;
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static Integer intOrNull(String v) {
        try {
            return Integer.valueOf(v.trim());
        } catch (Exception e) {
            return null;
        }
    }

    static Long longOrNull(String v) {
        try {
            return Long.valueOf(v.trim());
        } catch (Exception e) {
            return null;
        }
    }

    static int page(Map<String, String> q) {
        Integer n = intOrNull(p(q, "page"));
        return n == null || n < 1 ? 1 : n;
    }

    static <T> List<T> pageOf(List<T> all, int page) {
        int from = (page - 1) * PAGE_SIZE;
        if (from >= all.size()) return new ArrayList<T>();
        return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    static boolean contains(String text, String key) {
        return key.isEmpty() || text.toLowerCase(Locale.ROOT).contains(key.toLowerCase(Locale.ROOT));
    }

    static String dateText(long unixSeconds) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        return f.format(new Date(unixSeconds * 1000L));
    }

    static long now() { return System.currentTimeMillis() / 1000L; }

    private String districtName(int id) { District d = districts.get(id); return d == null ? "" : d.name; }
    private String blockName(int id) { Block b = blocks.get(id); return b == null ? "" : b.name; }
    private String varietyName(int id) { Variety v = varieties.get(id); return v == null ? "" : v.name; }
    private String categoryName(int id) { Category c = categories.get(id); return c == null ? "" : c.name; }

    private User dealer(String id) {
        Integer n = intOrNull(id);
        User u = n == null ? null : users.get(n);
        return u != null && u.type == DEALER ? u : null;
    }

    // ---- lists for the dropdowns

    Map<String, Object> district() {
        List<Object> data = new ArrayList<Object>();
        for (District d : districts.values()) data.add(obj("desct_id", d.id, "name", d.name, "delete_st", "0"));
        return ok("District list", data);
    }

    Map<String, Object> allblocks() {
        List<Object> data = new ArrayList<Object>();
        for (District d : districts.values()) {
            List<Object> list = new ArrayList<Object>();
            for (Block b : blocks.values())
                if (b.districtId == d.id)
                    list.add(obj("block_id", b.id, "desct_id", str(b.districtId), "name", b.name, "delete_st", "0"));
            data.add(obj("desct_id", d.id, "blocks", list));
        }
        return ok("Block list", data);
    }

    Map<String, Object> lang() {
        List<Object> data = new ArrayList<Object>();
        for (String l : languages) data.add(obj("name", l));
        return ok("Language list", data);
    }

    Map<String, Object> varietycate() {
        List<Object> data = new ArrayList<Object>();
        for (Category c : categories.values()) data.add(obj("cate_id", c.id, "name", c.name, "lan_code", "eng"));
        return ok("Category list", data);
    }

    Map<String, Object> varietyJson(Variety v) {
        return obj("ver_id", v.id, "cate_id", str(v.cateId), "name", v.name, "duration", v.duration,
                "suitable", v.suitable, "grain", v.grain, "height", v.height, "potential", v.potential,
                "season", v.season, "added_date", v.addedDate, "lan_code", "eng", "delete_st", "0");
    }

    Map<String, Object> allvarieties(Map<String, String> q) {
        String key = p(q, "key");
        List<Object> data = new ArrayList<Object>();
        for (Category c : categories.values()) {
            List<Object> list = new ArrayList<Object>();
            for (Variety v : varieties.values())
                if (v.cateId == c.id && contains(v.name, key)) list.add(varietyJson(v));
            data.add(obj("cate_id", c.id, "varieties", list));
        }
        return ok("Variety list", data);
    }

    Map<String, Object> varietiesList() {
        List<Object> data = new ArrayList<Object>();
        for (Variety v : varieties.values()) data.add(obj("ver_id", v.id, "name", v.name));
        return ok("Variety list", data);
    }

    // ---- users

    Map<String, Object> userJson(User u) {
        return obj("user_id", str(u.id), "name", u.name, "phone", u.phone, "user_type", u.type,
                "disct", str(u.districtId), "block", str(u.blockId), "questn", u.questn, "idnos", u.idnos,
                "act", "1", "delete_st", "0", "added_time", u.addedTime);
    }

    Map<String, Object> login(Map<String, String> q) {
        String mob = p(q, "mob_num");
        if (mob.isEmpty()) return fail("Please enter your mobile number");
        for (User u : users.values()) {
            if (u.phone.equals(mob)) {
                List<Object> data = new ArrayList<Object>();
                data.add(userJson(u));
                return ok("Login successful", data);
            }
        }
        return fail("This mobile number is not registered");
    }

    Map<String, Object> register(Map<String, String> q) {
        String name = p(q, "full_name");
        String mob = p(q, "mob_num");
        if (name.isEmpty() || mob.isEmpty()) return fail("Name and mobile number are required");
        for (User u : users.values())
            if (u.phone.equals(mob)) return fail("This mobile number is already registered");
        Integer district = intOrNull(p(q, "district"));
        Integer block = intOrNull(p(q, "block"));
        if (district == null || !districts.containsKey(district)) return fail("Unknown district");
        if (block == null || !blocks.containsKey(block) || blocks.get(block).districtId != district)
            return fail("Unknown block");
        User u = addUser(nextUserId++, FARMER, name, mob, district, block, null, null, null, null);
        u.questn = p(q, "quest");
        u.idnos = p(q, "anspac");
        u.addedTime = dateText(now());
        return ok("Registration successful, you can log in now", new ArrayList<Object>());
    }

    // ---- demands

    Map<String, Object> demandadd(Map<String, String> q) {
        User dealer = dealer(p(q, "dealerid"));
        if (dealer == null) return fail("Unknown dealer");
        Integer district = intOrNull(p(q, "district"));
        Integer block = intOrNull(p(q, "block"));
        Integer cate = intOrNull(p(q, "rice_variety"));
        Integer ver = intOrNull(p(q, "rice_name"));
        Integer season = intOrNull(p(q, "season"));
        if (district == null || !districts.containsKey(district)) return fail("Unknown district");
        if (block == null || !blocks.containsKey(block)) return fail("Unknown block");
        if (cate == null || !categories.containsKey(cate)) return fail("Unknown rice category");
        if (ver == null || !varieties.containsKey(ver)) return fail("Unknown rice variety");
        if (season == null) return fail("Unknown season");
        if (p(q, "qtys").isEmpty() || p(q, "qtys_mans").isEmpty() || p(q, "year").isEmpty())
            return fail("Quantity and year are required");
        addDemand(dealer.id, district, block, cate, ver, p(q, "qtys"), p(q, "qtys_mans"), season, p(q, "year"), now());
        return ok("Demand added successfully", new ArrayList<Object>());
    }

    Map<String, Object> demandall(Map<String, String> q) {
        User dealer = dealer(p(q, "dealerid"));
        if (dealer == null) return fail("Unknown dealer");
        String key = p(q, "key");
        int cate = filterId(q, "cate"), district = filterId(q, "district"), block = filterId(q, "block");
        List<Demand> found = new ArrayList<Demand>();
        for (int i = demands.size() - 1; i >= 0; i--) {
            Demand d = demands.get(i);
            if (d.dealerId != dealer.id) continue;
            if (cate != 0 && d.cateId != cate) continue;
            if (district != 0 && d.districtId != district) continue;
            if (block != 0 && d.blockId != block) continue;
            if (!contains(varietyName(d.verId), key)) continue;
            found.add(d);
        }
        List<Object> data = new ArrayList<Object>();
        for (Demand d : pageOf(found, page(q))) {
            data.add(obj("demid", str(d.id), "dealer", str(d.dealerId), "dealer_name", dealer.name,
                    "district", str(d.districtId), "district_name", districtName(d.districtId),
                    "block", str(d.blockId), "block_name", blockName(d.blockId),
                    "rice_variety", str(d.cateId), "categories", categoryName(d.cateId),
                    "rice_name", str(d.verId), "ricename", varietyName(d.verId),
                    "qtys", d.qtys, "qtys_mans", d.qtysMans, "season", d.season, "year", d.year,
                    "added_date", dateText(d.time), "date_fts", str(d.time),
                    "lan_code", "eng", "delete_st", "0"));
        }
        return ok("Demand list", data);
    }

    // ---- dealer's own stock

    Map<String, Object> dealersstock(Map<String, String> q) {
        User dealer = dealer(p(q, "ids"));
        if (dealer == null) return fail("Unknown dealer");
        List<Object> data = new ArrayList<Object>();
        for (StockRow r : dealerStock(dealer.id))
            data.add(obj("st_id", str(r.id), "ver_id", str(r.verId), "ricename", varietyName(r.verId),
                    "itemval", str(r.itemval), "ossc", str(r.ossc), "private", str(r.priv)));
        return ok("Dealer stock", data);
    }

    Map<String, Object> adddealerstock(Map<String, String> q) {
        User dealer = dealer(p(q, "upids"));
        if (dealer == null) return fail("Unknown dealer");
        Integer ver = intOrNull(p(q, "ver_id"));
        if (ver == null || !varieties.containsKey(ver)) return fail("Unknown rice variety");
        Long itemval = longOrNull(p(q, "itemval"));
        Long ossc = longOrNull(p(q, "ossc"));
        Long priv = longOrNull(p(q, "private"));
        if (itemval == null || ossc == null || priv == null) return fail("Quantity, OSSC and private must be whole numbers");
        String stId = p(q, "st_id");
        String message;
        if (stId.isEmpty()) {
            addStock(new StockRow(nextStockId++, dealer.id, ver, itemval, ossc, priv));
            message = "Stock added successfully";
        } else {
            Integer id = intOrNull(stId);
            StockRow r = id == null ? null : stock.get(id);
            if (r == null || r.userId != dealer.id) return fail("Stock entry not found");
            r.verId = ver; r.itemval = itemval; r.ossc = ossc; r.priv = priv;
            message = "Stock updated successfully";
        }
        snapshot(dealer.id, now());
        return ok(message, new ArrayList<Object>());
    }

    Map<String, Object> deletedealerstock(Map<String, String> q) {
        Integer id = intOrNull(p(q, "st_id"));
        StockRow r = id == null ? null : stock.get(id);
        if (r == null) return fail("Stock entry not found");
        stock.remove(r.id);
        snapshot(r.userId, now());
        return ok("Stock removed successfully", new ArrayList<Object>());
    }

    // ---- stock history

    Map<String, Object> stockall(Map<String, String> q) {
        User dealer = dealer(p(q, "dealerid"));
        if (dealer == null) return fail("Unknown dealer");
        List<StockGroup> found = new ArrayList<StockGroup>();
        for (int i = history.size() - 1; i >= 0; i--)
            if (history.get(i).userId == dealer.id) found.add(history.get(i));
        List<Object> data = new ArrayList<Object>();
        for (StockGroup g : pageOf(found, page(q)))
            data.add(obj("grp_set", str(g.grpSet), "user_id", str(g.userId), "totalamt", str(sum(g.rows)),
                    "date_update", dateText(g.time), "date_fts", str(g.time)));
        return ok("Stock history", data);
    }

    Map<String, Object> stockRowJson(StockRow r) {
        return obj("st_id", str(r.id), "user_id", str(r.userId), "ver_id", str(r.verId),
                "ricename", varietyName(r.verId), "itemval", str(r.itemval), "ossc", str(r.ossc),
                "private_string", str(r.priv));
    }

    Map<String, Object> getverityHistory(Map<String, String> q) {
        Integer user = intOrNull(p(q, "ids"));
        Integer grp = intOrNull(p(q, "grp_set"));
        for (StockGroup g : history) {
            if (user != null && grp != null && g.userId == user && g.grpSet == grp) {
                List<Object> data = new ArrayList<Object>();
                for (StockRow r : g.rows) {
                    Map<String, Object> m = stockRowJson(r);
                    m.put("grp_set", str(g.grpSet));
                    data.add(m);
                }
                return ok("Stock history details", data);
            }
        }
        return fail("No such stock history entry");
    }

    // ---- seed availability (farmers)

    Map<String, Object> seedavaiability(Map<String, String> q) {
        int cate = filterId(q, "cate"), district = filterId(q, "district"), block = filterId(q, "block");
        int ver = filterId(q, "variety_type");
        String key = p(q, "key");
        // ver_id -> rows of dealers that pass the filters
        Map<Integer, List<StockRow>> byVariety = new TreeMap<Integer, List<StockRow>>();
        for (StockRow r : stock.values()) {
            Variety v = varieties.get(r.verId);
            User u = users.get(r.userId);
            if (v == null || u == null) continue;
            if (cate != 0 && v.cateId != cate) continue;
            if (ver != 0 && v.id != ver) continue;
            if (district != 0 && u.districtId != district) continue;
            if (block != 0 && u.blockId != block) continue;
            if (!contains(v.name, key)) continue;
            List<StockRow> list = byVariety.get(v.id);
            if (list == null) byVariety.put(v.id, list = new ArrayList<StockRow>());
            list.add(r);
        }
        List<Map<String, Object>> all = new ArrayList<Map<String, Object>>();
        for (Map.Entry<Integer, List<StockRow>> e : byVariety.entrySet()) {
            Variety v = varieties.get(e.getKey());
            Set<String> dNames = new LinkedHashSet<String>(), bNames = new LinkedHashSet<String>();
            Set<Integer> dealerIds = new LinkedHashSet<Integer>();
            for (StockRow r : e.getValue()) {
                User u = users.get(r.userId);
                dNames.add(districtName(u.districtId));
                bNames.add(blockName(u.blockId));
                dealerIds.add(u.id);
            }
            all.add(obj("ver_id", str(v.id), "variety", v.name, "cate_id", str(v.cateId),
                    "category", categoryName(v.cateId), "totalamt", str(sum(e.getValue())),
                    "district", join(dNames), "block", join(bNames), "dealers", str(dealerIds.size()),
                    "lan_code", "eng"));
        }
        return ok("Seed availability", pageOf(all, page(q)));
    }

    static String join(Set<String> names) {
        StringBuilder sb = new StringBuilder();
        for (Iterator<String> it = names.iterator(); it.hasNext(); ) {
            sb.append(it.next());
            if (it.hasNext()) sb.append("/");
        }
        return sb.toString();
    }

    Map<String, Object> seedavaiabilitydelr(Map<String, String> q) {
        Integer ver = intOrNull(p(q, "ids"));
        Variety v = ver == null ? null : varieties.get(ver);
        if (v == null) return fail("Unknown rice variety");
        // dealer id -> {itemval, ossc, private} summed over that dealer's rows of the variety
        Map<Integer, long[]> byDealer = new LinkedHashMap<Integer, long[]>();
        for (StockRow r : stock.values()) {
            if (r.verId != v.id) continue;
            long[] t = byDealer.get(r.userId);
            if (t == null) byDealer.put(r.userId, t = new long[3]);
            t[0] += r.itemval; t[1] += r.ossc; t[2] += r.priv;
        }
        List<Object> data = new ArrayList<Object>();
        for (Map.Entry<Integer, long[]> e : byDealer.entrySet()) {
            User u = users.get(e.getKey());
            long[] t = e.getValue();
            data.add(obj("user_id", str(u.id), "dlrname", u.name, "firmname", u.firmname,
                    "ver_id", str(v.id), "name", v.name, "cate_id", str(v.cateId), "category", categoryName(v.cateId),
                    "totalamt", str(t[0]), "itemval", str(t[0]), "ossc", str(t[1]), "private_string", str(t[2]),
                    "disct", str(u.districtId), "district", districtName(u.districtId),
                    "blockid", str(u.blockId), "block", blockName(u.blockId)));
        }
        return ok("Dealers holding this variety", data);
    }

    // ---- dealers (farmers)

    Map<String, Object> dealers(Map<String, String> q) {
        int district = filterId(q, "district"), block = filterId(q, "block");
        List<User> found = new ArrayList<User>();
        for (User u : users.values()) {
            if (u.type != DEALER) continue;
            if (district != 0 && u.districtId != district) continue;
            if (block != 0 && u.blockId != block) continue;
            found.add(u);
        }
        List<Object> data = new ArrayList<Object>();
        for (User u : pageOf(found, page(q)))
            data.add(obj("dl_id", str(u.id), "user_id", str(u.id), "user_type", str(u.type), "name", u.name,
                    "firmname", u.firmname, "licence", u.licence, "phone", u.phone,
                    "totalamt", str(sum(dealerStock(u.id))), "village", u.village,
                    "district", districtName(u.districtId), "block", blockName(u.blockId), "gp_name", u.gpName));
        return ok("Dealer list", data);
    }

    Map<String, Object> getverity(Map<String, String> q) {
        User dealer = dealer(p(q, "ids"));
        if (dealer == null) return fail("Unknown dealer");
        List<Object> data = new ArrayList<Object>();
        for (StockRow r : dealerStock(dealer.id)) data.add(stockRowJson(r));
        return ok("Dealer stock", data);
    }

    // ---------------------------------------------------------------- tiny JSON writer

    static class Json {
        static String write(Object o) {
            StringBuilder sb = new StringBuilder();
            value(sb, o);
            return sb.toString();
        }

        static void value(StringBuilder sb, Object o) {
            if (o == null) {
                sb.append("null");
            } else if (o instanceof String) {
                string(sb, (String) o);
            } else if (o instanceof Number || o instanceof Boolean) {
                sb.append(o.toString());
            } else if (o instanceof Map) {
                sb.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                    if (!first) sb.append(',');
                    first = false;
                    string(sb, String.valueOf(e.getKey()));
                    sb.append(':');
                    value(sb, e.getValue());
                }
                sb.append('}');
            } else if (o instanceof List) {
                sb.append('[');
                boolean first = true;
                for (Object item : (List<?>) o) {
                    if (!first) sb.append(',');
                    first = false;
                    value(sb, item);
                }
                sb.append(']');
            } else {
                string(sb, o.toString());
            }
        }

        static void string(StringBuilder sb, String s) {
            sb.append('"');
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                switch (c) {
                    case '"': sb.append("\\\""); break;
                    case '\\': sb.append("\\\\"); break;
                    case '\n': sb.append("\\n"); break;
                    case '\r': sb.append("\\r"); break;
                    case '\t': sb.append("\\t"); break;
                    default:
                        if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                        else sb.append(c);
                }
            }
            sb.append('"');
        }
    }
}
