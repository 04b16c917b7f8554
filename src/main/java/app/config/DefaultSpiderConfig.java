package app.config;

/** The configuration a search spider is given. */
public class DefaultSpiderConfig {
}
