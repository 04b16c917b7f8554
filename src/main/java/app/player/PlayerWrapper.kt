package app.player

/** A player held together with its view and the manager that drives it. */
class PlayerWrapper<P, V, M>(val player: P, val view: V, val manager: M)
