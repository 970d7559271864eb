// Stand-in for Minecraft's Scoreboard.
package net.minecraft;

import java.util.*;

public class class_269 {
    private final Map<String, class_268> teams = new LinkedHashMap<>();

    public Collection<class_268> method_1159() { return teams.values(); }
    public class_268 method_1153(String name) { return teams.get(name); }
    /**
     * This stub returns an existing team, but Minecraft's addTeam throws IllegalArgumentException
     * when the name is taken.
     */
    public class_268 method_1171(String name) { return teams.computeIfAbsent(name, class_268::new); }
    public void method_1191(class_268 team) { teams.remove(team.method_1197()); }
    public void method_1157(String member, class_268 team) { team.method_1204().remove(member); }

    public boolean method_1172(String member, class_268 team) {
        teams.values().forEach(old -> method_1157(member, old));
        return team.method_1204().add(member);
    }
}
