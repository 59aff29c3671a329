package yio.tro.achikaps.menu.behaviors.gameplay;

import yio.tro.achikaps.SettingsManager;
import yio.tro.achikaps.game.GameRules;
import yio.tro.achikaps.game.TouchMode;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.scenes.Scenes;

/**
 * Shared reactions of the gameplay scenes (game overlay, actions panel, in-game panels). Like
 * EditorActions, each field is one instance created at class load and shared by every button
 * that uses it.
 */
public class GameplayReactions {

    public static Reaction rbShowActionsMenu = new Reaction() {
        @Override
        protected void reaction() {
            // The panel refuses to open while the game is paused.
            Scenes.actionsMenu.create();
        }
    };

    public static Reaction rbHideActionsMenu = new Reaction() {
        @Override
        protected void reaction() {
            Scenes.actionsMenu.hide();
        }
    };

    public static Reaction rbForceThreat = new Reaction() {
        @Override
        protected void reaction() {
            // The panel is closed first, so the player sees the threat coming.
            Scenes.actionsMenu.hide();
            gameController.forceThreat();
        }
    };

    /**
     * Each press goes through the speed manager, which decides between play and pause; the panel's
     * button only mirrors the result.
     */
    public static Reaction rbPlayPause = new Reaction() {
        @Override
        protected void reaction() {
            gameController.speedManager.onPlayPauseButtonPressed();
            // Synced after the speed manager has acted, so the button shows the new speed, not the
            // old one.
            Scenes.actionsMenu.syncPlayPauseButtonWithSpeed();
        }
    };

    public static Reaction rbFastForward = new Reaction() {
        @Override
        protected void reaction() {
            // Toggles fast forward and syncs the play/pause switch itself.
            gameController.speedManager.onFastForwardButtonPressed();
        }
    };

    public static Reaction rbShowGameInfoPanel = new Reaction() {
        @Override
        protected void reaction() {
            // The info panel replaces the actions panel it is opened from.
            Scenes.actionsMenu.hide();
            Scenes.gameInfoPanel.create();
        }
    };

    public static Reaction rbHideGameInfoPanel = new Reaction() {
        @Override
        protected void reaction() {
            Scenes.gameInfoPanel.hide();
        }
    };

    public static Reaction rbShowUnitsPanel = new Reaction() {
        @Override
        protected void reaction() {
            // While auto balance drives the workgroups, the panel can be neither opened nor closed.
            if (GameRules.repeatAutoBalance) return;

            // The button toggles the panel.
            if (Scenes.workgroupsPanel.isVisible()) {
                Scenes.workgroupsPanel.hide();
            } else {
                Scenes.workgroupsPanel.create();
            }
        }
    };

    public static Reaction rbShowConstructionDialog = new Reaction() {
        @Override
        protected void reaction() {
            Scenes.constructionDialog.create();
        }
    };

    public static Reaction rbHideConstructionDialog = new Reaction() {
        @Override
        protected void reaction() {
            Scenes.constructionDialog.hide();
        }
    };

    public static Reaction rbShowQuickConstruction = new Reaction() {
        @Override
        protected void reaction() {
            // The panel builds next to the selected planet.
            if (gameController.planetsManager.selectedPlanet == null) return;
            Scenes.quickConstruction.create();
        }
    };

    public static Reaction rbHideQuickConstruction = new Reaction() {
        @Override
        protected void reaction() {
            Scenes.quickConstruction.hide();
        }
    };

    public static Reaction rbShowBuildQueue = new Reaction() {
        @Override
        protected void reaction() {
            Scenes.buildQueuePanel.create();
        }
    };

    public static Reaction rbHideBuildQueuePanel = new Reaction() {
        @Override
        protected void reaction() {
            Scenes.buildQueuePanel.hide();
        }
    };

    public static Reaction rbHideBioreactorPanel = new Reaction() {
        @Override
        protected void reaction() {
            // Like the other planet panels, closing it also ends the selection of the bioreactor.
            Scenes.bioreactorPanel.hide();
            gameController.deselect();
        }
    };

    public static Reaction rbHideMineralsHelpPanel = new Reaction() {
        @Override
        protected void reaction() {
            Scenes.mineralsHelpPanel.hide();
        }
    };

    public static Reaction rbShowPlanetDescriptionDialog = new Reaction() {
        @Override
        protected void reaction() {
            // Read once into a local, so the null check and the planet type come from the same
            // planet.
            Planet selectedPlanet = gameController.planetsManager.selectedPlanet;
            if (selectedPlanet == null) return;

            Scenes.planetDescriptionDialog.create();
            // The type is set after create, so it goes to the dialog that is now being shown.
            Scenes.planetDescriptionDialog.dialog.setPlanetType(selectedPlanet.getType());
        }
    };

    public static Reaction rbDeletePlanet = new Reaction() {
        @Override
        protected void reaction() {
            // Without a selection there is nothing to delete, and no confirmation dialog opens
            // either.
            if (gameController.planetsManager.selectedPlanet == null) return;

            // With the confirm_deletion setting on, a yes/no dialog does the deletion.
            if (SettingsManager.getInstance().confirmDeletion) {
                Scenes.confirmDeletePlanet.create();
                // The planet stays until the player confirms in the dialog.
                return;
            }

            // With the setting off the planet is deleted at once, without asking.
            gameController.planetsManager.deleteSelectedPlanet();
        }
    };

    public static Reaction rbToggleModuleActiveStatus = new Reaction() {
        @Override
        protected void reaction() {
            // The overlay's switch has already flipped; the selected module follows it.
            Scenes.gameOverlay.onToggleActiveStatusPressed();
        }
    };

    public static Reaction rbTouchModeQuickPlatform = new Reaction() {
        @Override
        protected void reaction() {
            // The planet buttons go away before the mode starts, as for quick links.
            Scenes.gameOverlay.hidePlanetButtons();
            gameController.setTouchMode(TouchMode.QUICK_PLATFORM);
        }
    };

    public static Reaction rbResetTouchMode = new Reaction() {
        @Override
        protected void reaction() {
            // Cancels the current mode (quick platform, quick links, attack target...): the mode
            // UI goes away with the reset, and the planet that started the mode, whose buttons
            // were hidden, is deselected.
            gameController.resetTouchMode();
            gameController.deselect();
        }
    };

    public static Reaction rbCancelBuildArea = new Reaction() {
        @Override
        protected void reaction() {
            // Leaves build placement without building: the areas and this cancel button go away.
            gameController.resetTouchMode();
            gameController.planetsManager.buildAreaManager.hideBuildAreas();
        }
    };

}
