/*
 * Character screen whose numbers and learned marks are read again from the proxy each frame. Stat
 * buttons ask the server to raise a stat. Skill buttons come from the player's race tree, one
 * column per branch: clicking an owned skill selects it, and clicking any other asks to learn it.
 * The slot buttons copy the selected id into the proxy's skill-slot map.
 */
package daltadex.dbsuper.client.gui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.StringTextComponent;

import daltadex.dbsuper.common.RaceRegistry;
import daltadex.dbsuper.common.Skill;
import daltadex.dbsuper.common.SkillRegistry;
import daltadex.dbsuper.common.SkillTree;
import daltadex.dbsuper.main.Main;
import daltadex.dbsuper.main.Proxy;
import daltadex.dbsuper.network.NetworkManager;
import daltadex.dbsuper.network.PacketLearnSkill;
import daltadex.dbsuper.network.PacketUpgradeStat;

/**
 * Menu key screen: spends attribute points, learns skills of the race's tree and fills the skill
 * bar (slots 0-3) and the awakening slot (4) with learned skills.
 */
public class StatsGUI extends Screen {

	/** In PacketUpgradeStat's stat id order. */
	static final String[] STATS = {"HP", "Strength", "Defense", "Ki Power", "Ki Defense", "Ki"};

	List<Row> rows = new ArrayList<>();
	/**
	 * Registry id of the owned skill last clicked, or -1 while nothing is selected.
	 */
	int selected = -1;

	static class Row {
		Skill skill;
		String info;
		int x, y;
	}

	public StatsGUI() {
		super(new StringTextComponent("Stats"));
	}

	@Override
	protected void init() {
		for (int i = 0; i < 6; i++) {
			int stat = i;
			// Stat i is sent as its index, which is why STATS must keep the packet's order.
			this.addButton(new Button(90, 38 + i * 16, 70, 14, "+" + STATS[i], b -> NetworkManager.inst.sendToServer(new PacketUpgradeStat(stat))));
		}
		// init runs again when the screen is resized, so without this rows would collect
		// duplicates.
		rows.clear();
		String name = this.minecraft.field_71439_g.func_200200_C_().getString();
		int x = 180;
		// The player's display name keys the proxy's race map. Each branch becomes a column, 110
		// px apart from x 180, with each skill 32 px below the last.
		for (SkillTree.Branch br : RaceRegistry.getRace(Main.getProxy().getRaceMap().get(name)).getSkillTree().getBranches()) {
			for (int j = 0; j < br.getSkillCount(); j++) {
				Row r = new Row();
				r.skill = br.getSkill(j);
				r.info = "Lv " + br.getUnlockLevel(j) + ", cost " + br.getUnlockCost(j);
				r.x = x;
				r.y = 38 + j * 32;
				rows.add(r);
				int id = SkillRegistry.findIndexFor(r.skill);
				this.addButton(new Button(r.x, r.y, 100, 14, name(r.skill), b -> {
					// Ownership is checked at click time, so a skill learned after the screen
					// opened is selected instead of requested again.
					if (owned().contains(r.skill)) selected = id;
					else NetworkManager.inst.sendToServer(new PacketLearnSkill(id));
				}));
			}
			x += 110;
		}
		for (int i = 0; i < 5; i++) {
			int slot = i;
			this.addButton(new Button(10 + i * 55, this.height - 30, 50, 20, i < 4 ? "Slot " + (i + 1) : "Awaken", b -> fill(slot)));
		}
	}

	/** Bar slots take ordinary skills, slot 4 only an awakening skill. */
	void fill(int slot) {
		// Slot 4 needs an awakening skill and slots 0-3 need any other. Kaioken in slot 4 gives
		// true == false, so nothing is stored.
		if (selected >= 0 && (slot == 4) == SkillRegistry.getSkill(selected).isAwokenSkill())
			Main.getProxy().getSkillSlots().put(slot, selected);
	}

	/** Null until the server's PacketSendSkills reply arrives. */
	static List<Skill> owned() {
		return Main.getProxy().getSkills() == null ? Collections.emptyList() : Main.getProxy().getSkills();
	}

	static String name(Skill s) {
		List<String> lines = new ArrayList<>();
		s.getDescription(lines);
		// The first description line is the label; a skill with no lines shows as "Skill" plus its
		// id.
		return lines.isEmpty() ? "Skill " + SkillRegistry.findIndexFor(s) : lines.get(0);
	}

	@Override
	public void render(int mouseX, int mouseY, float partialTicks) {
		Proxy p = Main.getProxy();
		// Exp is shown against level × 60, so level 3 reads /180.
		this.drawString(this.font, "Level " + p.getLevel() + "   Exp " + p.getExp() + "/" + p.getLevel() * 60 + "   Points " + p.getAttributePoints(), 10, 14, 0xFFFFFF);
		int[] stats = {p.getHPStat(), p.getStrength(), p.getDefense(), p.getKiPower(), p.getKiDefense(), p.getKiStat()};
		for (int i = 0; i < 6; i++)
			this.drawString(this.font, STATS[i] + ": " + stats[i], 10, 41 + i * 16, 0xFFFFFF);
		for (Row r : rows)
			this.drawString(this.font, owned().contains(r.skill) ? "learned" : r.info, r.x + 2, r.y + 16, 0xAAAAAA);
		StringBuilder bar = new StringBuilder("Bar:");
		for (int i = 0; i < 5; i++)
			bar.append(" [").append(p.getSkillSlots().containsKey(i) ? name(SkillRegistry.getSkill(p.getSkillSlots().get(i))) : "-").append("]");
		this.drawString(this.font, bar + (selected < 0 ? "" : "   Selected: " + name(SkillRegistry.getSkill(selected))), 10, this.height - 44, 0xFFFFFF);
		super.render(mouseX, mouseY, partialTicks);
	}

	@Override
	public boolean isPauseScreen() {
		return false;
	}
}
