/*
 * Drives the stub server in-process: each run feeds console lines as standard input and returns
 * everything printed, and the tests check that output plus the config file on disk.
 */
package me.fer112233.voidtp;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Bukkit;
import org.junit.*;

public class VoidTPTest {
	static ByteArrayOutputStream out = new ByteArrayOutputStream();
	static Path config = Path.of("plugins/VoidTP/config.yml");

	/**
	 * Replaces System.out and System.in on every call, so runs share no output, while the config
	 * file persists between runs within one test.
	 */
	static String run(String lines) throws Exception {
		out.reset();
		System.setOut(new PrintStream(out, true));
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		Bukkit.main(null);
		return out.toString();
	}

	@Before
	public void noConfig() throws IOException {
		Files.deleteIfExists(config);
	}

	@Test
	public void enableThenVoidtpUsageAndPermissionsThenDisable() throws Exception {
		String s = run("join Al voidtp.admin\njoin Bo\nAl /voidtp\nAl /voidtp foo\nBo /voidtp\nconsole /voidtp\nstop");
		assertTrue(Files.exists(config) && s.matches("(?s).*enabled.*Insuficient permissions!.*You must be a player!!.*disabled\n"));
		// Splitting on the prefix yields one more piece than matches, so Al gets exactly four
		// messages.
		assertEquals(5, s.split("\\[Al]").length);
		Files.writeString(config, "#\n");
		run("join Al voidtp.admin\nAl /voidtp reload");
		// Reload leaves an existing file untouched.
		assertEquals("#\n", Files.readString(config));
	}

	@Test
	public void belowZeroVoidtpTpGoesToSpawnSavedBySetspawn() throws Exception {
		String spawn = "n], getX=1.0, getY=0.0, getZ=3.0, getYaw=4.7, getPitch=5.0]";
		String s = run("join Al voidtp.tp voidtp.admin\njoin Bo\nmove Al w 0 -1 0 0 0\nmove Al n 1 0 3 4.7 5\nAl /voidtp setspawn\nmove Bo w 0 -9 0 0 0");
		assertEquals(2, s.split("Spawn not configured").length);
		assertTrue(s.contains("saved successfully") && s.contains("getY=-9.0"));
		s = run("join Al voidtp.tp voidtp.admin\nAl /voidtp reload\nmove Al x 5 -1 5 0 0");
		// The spawn saved in the first run is read back from disk.
		assertTrue(s.contains("reloaded successfully") && s.contains(spawn));
	}
}
