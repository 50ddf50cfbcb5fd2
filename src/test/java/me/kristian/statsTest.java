/*
 * JUnit 4 tests that each write a config.yml into a temporary folder and enable the plug-in there,
 * then play event lines and read the stats back through the plug-in's static instance. The config
 * lists four worlds, groups farm1 and farm2 as "farms", and gives points per counter, so the
 * expected scores are sums such as two breaks at 2 points making 4.
 */
package me.kristian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// Enables the plug-in on the stand-in server and plays event lines into it, as the README does.
public class statsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Server server;

	@Before
	public void start() throws IOException {
		File config = new File(folder.getRoot(), "config.yml");
		// Keeping an existing file lets the second start() in statsSurviveRestart reuse the same
		// folder and config.
		if(!config.exists()) {
			Files.writeString(config.toPath(), "worlds: [world, farm, farm1, farm2]\ncombinedworlds:\n  farms: [farm1, farm2]\n"
				+ "pointsperstatgotten: {kills: 10, mobkills: 1, deaths: -3, blocksplaced: 5, blocksbroken: 2}\n");
		}
		// A new Server each time brings a new PluginManager, so listeners from an earlier enable
		// do not fire again after a restart.
		this.server = new Server();
		this.server.enable(new minecraft(), folder.getRoot());
	}

	private void play(String... lines) {
		for(String line : lines) {
			this.server.handle(line);
		}
	}

	private Object stat(String player, String path) {
		// Builds the same offline-mode UUID that the server gives a player name, so the lookup
		// uses the key under which that player's stats are kept.
		UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + player).getBytes(StandardCharsets.UTF_8));
		// Paths run stats.<uuid>.<world or group>.<counter>; null means the key was never set.
		return minecraft.getInstance().getStats().get("stats." + uuid + "." + path);
	}

	@Test
	public void joinZeroesEachWorldOrGroupAndKeepsCounters() {
		// The break comes first, so the join must keep its count of 1 while adding zeroed counters
		// for the farms group; farm1 gets no section of its own.
		play("break Steve world", "join Steve world");
		assertEquals(1, stat("Steve", "world.blocksbroken"));
		assertEquals(0, stat("Steve", "farms.kills"));
		assertEquals(0, stat("Steve", "farms.score"));
		assertNull(stat("Steve", "farm1"));
	}

	@Test
	public void blockBreak() {
		play("break Steve world", "break Steve world");
		assertEquals(2, stat("Steve", "world.blocksbroken"));
		assertEquals(4, stat("Steve", "world.score"));
	}

	@Test
	public void blockPlace() {
		play("place Steve world");
		assertEquals(1, stat("Steve", "world.blocksplaced"));
		assertEquals(5, stat("Steve", "world.score"));
	}

	@Test
	public void deathLowersScore() {
		play("die Alex world");
		assertEquals(1, stat("Alex", "world.deaths"));
		assertEquals(-3, stat("Alex", "world.score"));
	}

	@Test
	public void killCreditedWhenVictimDiesAndNotAsAMobKill() {
		play("die Alex world Steve");
		assertEquals(1, stat("Steve", "world.kills"));
		assertNull(stat("Steve", "world.mobkills"));
		assertEquals(10, stat("Steve", "world.score"));
	}

	@Test
	public void mobKill() {
		play("mobdie world Steve");
		assertEquals(1, stat("Steve", "world.mobkills"));
		assertEquals(1, stat("Steve", "world.score"));
	}

	@Test
	public void statsSurviveRestart() throws IOException {
		play("break Steve world");
		this.server.disable();
		start();
		play("break Steve world");
		assertEquals(2, stat("Steve", "world.blocksbroken"));
	}

	@Test
	public void combinedWorldsShareTheGroupsCounters() {
		// farm1 and farm2 both count under farms: one break at 2 points plus one place at 5 makes
		// 7, while farm keeps its own counters.
		play("break Steve farm1", "place Steve farm2", "break Steve farm");
		assertEquals(1, stat("Steve", "farm.blocksbroken"));
		assertEquals(1, stat("Steve", "farms.blocksbroken"));
		assertEquals(1, stat("Steve", "farms.blocksplaced"));
		assertEquals(7, stat("Steve", "farms.score"));
		assertNull(stat("Steve", "farm1"));
	}

	@Test
	public void unlistedWorldsAndDeathsWithoutAPlayerKillerRecordNothing() {
		// lobby is not in the worlds list, and the last mobdie has no killer, so the whole stats
		// section stays unset.
		play("break Steve lobby", "place Steve lobby", "die Alex lobby Steve", "mobdie lobby Steve", "mobdie world");
		assertNull(minecraft.getInstance().getStats().get("stats"));
	}
}
