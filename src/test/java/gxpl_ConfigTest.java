/*
 * Checks that the configuration helpers find client.cfg among the built classes and read its
 * namespace, datasource and regional settings.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

public class gxpl_ConfigTest
{
	@Test
	public void findsClientcfgAndNamespace()
	{
		gxpl_ClientcfgHelper helper = new gxpl_ClientcfgHelper();
		String path = helper.GetClientConfigPath();
		// The path is also the failure message, so a wrong location shows in the report.
		assertTrue(path.endsWith("target/classes/client.cfg"), path);
		assertTrue(new File(path).isFile());
		assertEquals("default", helper.GetApplicationNamespace());
	}

	@Test
	public void readsDatasourceAndRegionalSettings()
	{
		gxpl_Config cfg = new gxpl_Config();
		assertEquals("PostgreSQL", cfg.GetDBMS("DEFAULT"));
		// A datasource name with no entry is expected to give SQLServer, not an error or empty
		// text.
		assertEquals("SQLServer", cfg.GetDBMS("UNKNOWN"));
		assertEquals("MDY", cfg.GetDateFmt());
		assertEquals(40, cfg.GetYearLimit());
		assertEquals("eng", cfg.GetLanguage());
		assertEquals(".", cfg.GetDecimalPoint());
		assertEquals("", cfg.GetDB2iSeriesDateDatatype("DEFAULT"));
		assertFalse(gxpl_Functions.DateAsChar("DEFAULT"));
	}
}
