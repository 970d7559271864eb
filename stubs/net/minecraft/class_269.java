// Stand-in for Minecraft's Scoreboard: the teams and their members.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_269 {
    private final Map<String, class_268> teams = new LinkedHashMap<>();

    public Collection<class_268> method_1159() { return teams.values(); }
    public class_268 method_1153(String name) { return teams.get(name); }
    public void method_1191(class_268 team) { teams.remove(team.method_1197()); }
    public void method_1157(String member, class_268 team) { team.method_1204().remove(member); }

    public class_268 method_1171(String name) {
        class_268 team = new class_268(name);
        teams.put(name, team);
        return team;
    }

    // Adds a member, taking it off its old team first
    public boolean method_1172(String member, class_268 team) {
        class_268 old = getPlayersTeam(member);
        if (old != null) method_1157(member, old);
        return team.method_1204().add(member);
    }

    public class_268 getPlayersTeam(String member) {
        for (class_268 team : teams.values()) if (team.method_1204().contains(member)) return team;
        return null;
    }
}
