// Stand-in for Minecraft net.minecraft.nbt.CompoundNBT: a typed map; absent keys read as 0, "", empty.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundNBT implements INBT {
	final Map<String, Object> map = new LinkedHashMap<>();

	public INBT func_74781_a(String key) {
		// A key holding a plain value such as a String throws ClassCastException in this stub,
		// unlike Minecraft, which returns its tag.
		return (INBT) map.get(key);
	}

	public INBT func_218657_a(String key, INBT value) {
		return (INBT) map.put(key, value);
	}

	public CompoundNBT func_74775_l(String key) {
		return map.get(key) instanceof CompoundNBT c ? c : new CompoundNBT();
	}

	public void func_74778_a(String key, String value) {
		map.put(key, value);
	}

	public String func_74779_i(String key) {
		return map.get(key) instanceof String s ? s : "";
	}

	public void func_74768_a(String key, int value) {
		map.put(key, value);
	}

	public int func_74762_e(String key) {
		return map.get(key) instanceof Number n ? n.intValue() : 0;
	}

	public void func_74757_a(String key, boolean value) {
		map.put(key, (byte) (value ? 1 : 0));
	}

	public boolean func_74767_n(String key) {
		return func_74762_e(key) != 0;
	}

	public void func_74776_a(String key, float value) {
		map.put(key, value);
	}

	public float func_74760_g(String key) {
		return map.get(key) instanceof Number n ? n.floatValue() : 0;
	}

	public void func_74783_a(String key, int[] value) {
		map.put(key, value);
	}

	public int[] func_74759_k(String key) {
		return map.get(key) instanceof int[] a ? a : new int[0];
	}

	public Set<String> func_150296_c() {
		return map.keySet();
	}

	public boolean func_74764_b(String key) {
		return map.containsKey(key);
	}

	/** Type 99 is any number; 3 int, 8 string, 10 compound. */
	public boolean func_150297_b(String key, int type) {
		Object v = map.get(key);
		// Any type other than 99, 3, 8 or 10 gives false in this stub, unlike Minecraft, which
		// matches every tag type id.
		return type == 99 ? v instanceof Number : type == 3 ? v instanceof Integer : type == 8 ? v instanceof String : type == 10 && v instanceof CompoundNBT;
	}

	public void func_82580_o(String key) {
		map.remove(key);
	}
}
